/*
 * Holds one real-time location result: the latest known position plus a list of most-visited
 * places, each stored as raw strings, with a visit count on the visited entries. Two getters
 * transform the stored value on the way out. Time is passed through DateUtils.transData, and a
 * null or empty address becomes the fixed text "Unknown Location", so what a setter stores and
 * what the matching getter returns can differ.
 */
package com.ellerix.kidsguard.map.data.bean;

import com.ellerix.kidsguard.util.DateUtils;

import java.util.List;

public class RealTimeLocation {

    /**
     * Null until setLatest_location is called, and the getter adds no default, so callers must
     * check it.
     */
    private LatestLocation latest_location;
    /**
     * May be null or empty because no default list is created, so callers must check it before
     * iterating.
     */
    private List<MostVisitedList> most_visited_list;

    public LatestLocation getLatest_location() {
        return latest_location;
    }

    public void setLatest_location(LatestLocation latest_location) {
        this.latest_location = latest_location;
    }

    public List<MostVisitedList> getMost_visited_list() {
        return most_visited_list;
    }

    public void setMost_visited_list(List<MostVisitedList> most_visited_list) {
        this.most_visited_list = most_visited_list;
    }

    /**
     * Latitude and longitude stay strings here, so any numeric parsing is left to the caller.
     */
    public static class LatestLocation{
        private String address;
        private String latitude;
        private String longitude;
        private String time;

        public String getLongitude() {
            return longitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public String getLatitude() {
            return latitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public String getTime() {
            // Converts the raw stored time on every call rather than caching the result.
            return DateUtils.transData(time);
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getAddress() {
            // Only null and the exact empty string fall back; an address of only spaces is
            // returned unchanged.
            if (address == null || "".equals(address)) {
                return "Unknown Location";
            }
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }
    }

    /**
     * Same fields and getter rules as LatestLocation, plus location_count, a boxed Integer that
     * stays null if never set.
     */
    public static class MostVisitedList{
        private Integer location_count;
        private String longitude;
        private String latitude;
        private String time;
        private String address;

        public Integer getLocation_count() {
            return location_count;
        }

        public void setLocation_count(Integer location_count) {
            this.location_count = location_count;
        }

        public String getLongitude() {
            return longitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public String getLatitude() {
            return latitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public String getTime() {
            return DateUtils.transData(time);
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getAddress() {
            if (address == null || "".equals(address)) {
                return "Unknown Location";
            }
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }
    }




}
