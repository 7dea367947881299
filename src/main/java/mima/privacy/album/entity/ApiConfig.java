/*
 * Holds the base address and two relative endpoint paths; baseUrl ends with a slash, so appending
 * a path gives exactly one separator.
 */
package mima.privacy.album.entity;

public class ApiConfig {
    public static final String baseUrl = "http://server.example/m/";

    /**
     * 接口api
     */
    public static final String getPolicyInfo = "api/getPolicyInfo";
    public static final String queryConfigByKey = "api/queryConfigByKey";

}
