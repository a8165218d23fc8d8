/*
 * Holds the service namespaces, endpoints, header element names and credentials as static fields.
 * WebServiceClient reads the MEDIX_ set; the fields are not final, so assigning one at runtime
 * changes every later call.
 */
package com.garberia.util.net;

public final class WebServiceConfig {

    @SuppressWarnings("WeakerAccess")
    static String HL_NAMESPACE = "http://service.hl.aob.com/";

    @SuppressWarnings("WeakerAccess")
    static String HL_ENDPOINT = "http://www.healthlink.cn:8486/healthlink_web/services/healthlink_web?wsdl";


    static String MEDIX_NAMESPACE = "http://medix.cn/";
    /**
     * The endpoint can be overridden by the system property babyscale.endpoint, which is read once
     * when the class initialises.
     */
    static String MEDIX_ENDPOINT = System.getProperty("babyscale.endpoint", "http://pub.medix.cn/WebService.asmx");
    static String HEADER_NAME = "MXSoapHeader";
    static String USERNAME_KEY = "Username";
    static String PASSWORD_KEY = "Password";
    static String USERNAME = "medix_pub";
    static String PASSWORD = "YOUR_PASSWORD";

    static String PUB_NAMESPACE = "http://medix.cn/";
    static String PUB_ENDPOINT = "http://pub.medix.cn/WebService.asmx";
    static String PUB_HEADER_NAME = "MXSoapHeader";
    static String PUB_USERNAME_KEY = "Username";
    static String PUB_PASSWORD_KEY = "Password";
    static String PUB_USERNAME = "medix_pub";
    static String PUB_PASSWORD = "YOUR_PASSWORD";
}
