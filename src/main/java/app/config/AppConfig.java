/*
 * Holds app-wide settings as public static strings that are not final, so any code can read them
 * and also reassign them at runtime. apiBaseUrl and the two RSA key fields are read from JVM
 * system properties once, when the class initializes. They keep their built-in defaults when a
 * property is absent.
 */
package app.config;

/**
 * App 全局配置类
 */
public class AppConfig {

    /** 微信开放平台AppID */
    public static String appId = "YOUR_WECHAT_APP_ID";

    /** 项目名称标识 */
    public static String projectName = "pysq";

    /** API基础请求地址 */
    public static String baseUrl = "http://api.example/";

    /** 作品文件的访问地址前缀 */
    public static String ossHttpUrl = "";

    /** 文件上传字段名 */
    public static String uploadFieldName = "upfile";

    /**
     * An opaque literal kept as is, and reassignable like the other fields.
     */
    public static String encodedValue = "piPZr0mp2VfbyjgzEtuemGTz2ZD1d/cxBk/qelGlnejuZNrWvdd7VDRM7vqregK0vMPrSlvKG3lmTI9tws8JorJEwtg1oJF69bz7konQtSMiYJCJt7NQ4fCVNkFSrrZCh0Oy3c+NcDpznZ+FS7Dt4145+zNvw9buiIRZ4EZOsRXKXSe8Esuv9ZETfYkBG/je3N6oNxc/HWG5WC1OBUEmRPbgXfO90NZpSnRdzZW+fvuMUYIJ945gTphq+VU9oqKUnrFj9hpT2vj/iB99gjgE1kEDiOieVCse";

    /** API服务地址 */
    public static String apiBaseUrl = System.getProperty("pyzs.api", "https://api.example");

    /** 服务端RSA公钥 (X.509, Base64) */
    public static String rsaPublicKey = System.getProperty("pyzs.rsa.public", "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCHhUM2vlHEINGlqySUEjY+VR9IG8nGtFJHLr8/9w9PCahi211CDVH7+0wk6nred0qj4ljtw6IbJS8kDMF57z7sfCnbfk8WNih2z6i01sCL0A8LoUVLvlHWDFpTAUK6qBwUOZzpNVp7syiELt6UtzZQsjU+d9QUWLuVPigzw3YsBwIDAQAB");

    /** 客户端RSA私钥 (PKCS#8, Base64) */
    public static String rsaPrivateKey = System.getProperty("pyzs.rsa.private", "YOUR_RSA_PRIVATE_KEY");
}
