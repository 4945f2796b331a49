/*
 * Holds the base address and the endpoint paths. baseUrl ends in '/' and the paths have no leading
 * slash, so plain concatenation joins them.
 */
package qbno.com.dchepjkxgirs.entity;

public class ApiConfig {
    public static final String baseUrl = "http://advert.example/m/";

    public static final String getPolicyInfo = "api/getPolicyInfo";

    public static final String queryConfigByKey = "api/queryConfigByKey";
}
