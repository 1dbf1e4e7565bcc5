// Stand-in for XPopupExt, written for this app from its calls; not the library's code.
package com.lxj.xpopupext.bean;

import java.util.List;

/**
 * One province of the city picker's data (the app's province.json, read with Gson): its name and
 * its cities, each with its areas. JSON keys: "name", "city", and "name", "area" in each city.
 */
public class JsonBean {
    private String name;
    private List<CityBean> city;

    public String getName() {
        return name;
    }

    public List<CityBean> getCityList() {
        return city;
    }

    public static class CityBean {
        private String name;
        private List<String> area;

        public String getName() {
            return name;
        }

        public List<String> getArea() {
            return area;
        }
    }
}
