/*
 * Event object carrying a province id and name plus a city id and name, all four set by the
 * constructor.
 */
package com.next.waywishful.evenbus;

public class CityEven {
    public CityEven(String province_id,String province_name,String city_id,String city_name){
        this.province_id=province_id;
        this.province_name=province_name;
        this.city_id=city_id;
        this.city_name=city_name;
    }

    public String province_id;
    public String province_name;
    public String city_id;
    public String city_name;
}
