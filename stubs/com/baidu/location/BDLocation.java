// Stand-in for the Baidu location SDK (com.baidu.location.BDLocation): one position fix with its city data.
package com.baidu.location;

public class BDLocation {
    private final double latitude;
    private final double longitude;
    private final String city;
    private final String province;
    private final String cityCode;

    /**
     * This constructor is package-private here, whereas the Baidu SDK's BDLocation has a public
     * constructor and setters.
     */
    BDLocation(double latitude, double longitude, String city, String province, String cityCode) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.city = city;
        this.province = province;
        this.cityCode = cityCode;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getCity() {
        return city;
    }

    public String getProvince() {
        return province;
    }

    public String getCityCode() {
        return cityCode;
    }
}
