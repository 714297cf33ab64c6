/*
 * Signs request bytes with SHA256withRSA using an RSA private key given as Base64 PKCS#8 text. A
 * caller first turns the text into a PrivateKey with loadPrivateKey, then passes that key with the
 * data to encryptPrivateSignature. Neither method throws. Failures come back as a null key or an
 * empty signature, and the caller has to check for those. A null key from a failed load makes
 * signing return an empty array.
 */
package com.melriza.lib_base.UtilsClass;

import android.util.Base64;

import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;

/** 请求签名：SHA256withRSA，私钥 PKCS#8 Base64 */
public class RSAEncrypt {

    /** 本构建生成的 RSA 2048 私钥（PKCS#8，Base64）。对应公钥（X.509，Base64）：
     * MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEArKPal8G6mbIGBFldwzRzKMWfaXLkpKsIKveMR0nlE3MA8y8So3YyEZCU4A9klrk0wHUNwZgseTZ4t1LZyMnq+3NM8Ka+brf1Pg4s1EGb2j9ZyJ1yRqypR5ecJTGgJVTCNu1O6jhO2mSQu2XXxROOl7Rn+6NShjw5BneSlhQK8n6COd5RpsdOSGTIYnRkYZA9fJ8/BmDplsCb3bYXLJyww7iTvavCbnuV2aZa0ihs131tCHgqpl0+LNycbmMIjh3RLZ1plPCrNjvHFnMjuO0DpbXsOjECW/aYQ2uPfXYULMg0LK7D37boiURF3LCVdvF9AWz0RN+zKzyMr8VUDolxdQIDAQAB */
    public static final String PRIVATE_KEY = "MIIEvwIBADANBgkqhkiG9w0BAQEFAASCBKkwggSlAgEAAoIBAQCso9qXwbqZsgYEWV3DNHMoxZ9pcuSkqxki10yKLfIAtgEmBgGrqrCNpNHsS7UIdXBQjO4VmEg1Gan3WhxCigc1e0tbmp1oo/Y+YwrRGFtgE3rFcWQSpLqNn4guVwCbIPW88D3tII2fHMB0HctOG73NcAh9m9IUPUmHz5RLNSiuaaS28nZdf35JDVsykBWtmY78hj9PNRaFgLgykeyxaMSCyYQ7g0Pqu2OXayhOPXoFmZ1LkTrwCS5c6JksWelWPrUenBnT6Zj5R5iVdpJ80EGikgm0KUGf1soMx686gdYqtCXfpeMnwwhFHHHjaGU84Y3KsDDU18DnZRgheUNCsTH0IyUDIVARpjJUIBttK7V3xtNNCMB4W+NeMx38MIWXi9TU0ocT3mE73ltc/aVCoQl419pzEEcJahnBeA0tAstffsFraenvOu3/Xt5CPSBaQ+OTXhj0oEmn5Sn9CagDrV6ESOp39040s4LvDMScPRZr69VgqykQiJYNkHCifacUGRDSFweoZd/I0OFbvBaUdZyq/ccnNN3AwHzJLwVg9bdi4Tdq6X9bTbUjPfd6ji1xctHUI0Om1Zy5mqZn/5FuEDvLvhj4DotmClT0uGiRiPRSgbfeM5FDIb8+f1DK92j37yunRWMFRbFz5VgceWP5/WnBEdiN3GbnTepwAuNia6h4VXEEWYfXiIHmTSPJmIZA/pBj6A9YDKTlKqNP/6oZvtP2wkRJIDGqCgccZwfMF8Oh8AAm/g/HIetsYUmh4Ry+Ce8BjJZ1W0SL2N+l0NFdML1rfXDjNNznzSVQWcmU9j6PR9qOCeF3HyhBjXx47NNumEHUM7lZcE4J45KtW7a/2C0CTrlojSgS+cN/UGrfrzXMuHFTfyclKzincwxb0JiKD1sWFunxQLAaOxm9HcAAwun2xjbXPu0HxISGwx3eWDuH7zKaUHcrDrXiDNIDDpJHtXuVHZ1QkQOEOXHs+xjTo2PoxImc9Q/HbnKjGciJ0MPZE8JP/4gc8F6thtBza05qmLsHDDPUDYSB81HMVoRSfNjXHsTVhFIEG4lCkGHjHwIS+/e6MUPgJTWb3qEzzP8n0oatjB0Wb4jfE4GJ4WrUDkLl5c5bIHeIX8yzWQl4z2e9lZZIXc5/n5jCCuuECgfhwZinxHti9ZkZk+ukqBGo+4EdasXTPgqf1hWasEeTNw+FsuQGxeU9hu6ELgLtc92poCb2JVp3PDMCsNZnxQJDzVk79wMa/fXubxSeMU/wP/BgUBGjiK4BhLdP7F9jEL7HudUMh+tGJ+gIfl3DVMXi+Lnj8n0dz4CN1Ll5IaAToYzMPz/4l3w+TnyhcBcsxsK1U4kAvAzTeiJ60+lT/JsZSepoDuDxMxJsZFe224d50M7vtfa/OQm3aoMHrsCGbFOSqXEgL4TBe3y0CL18ZsQ3t4p7amiwfVKfRFAbZ5FkPb6EyFiBPMGxGwk/dalr0FeHWauyf+t1PhIlGKPZDvBzT8S80UDryTHonf8WfpLSdwEJfhektQrIdbAOwXlBvh8OMwXzuHpdoeMZ6JzSHLF/XYU1gnWeTdlQ/jctqgaFVR==";

    /** 私钥无效时返回 null */
    public static PrivateKey loadPrivateKey(String key) {
        try {
            // Base64.DEFAULT tolerates line breaks in the text; malformed Base64 or key bytes
            // throw here and are caught below.
            return KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(Base64.decode(key, Base64.DEFAULT)));
        } catch (Exception e) {
            // Bad Base64, non-PKCS#8 bytes or a non-RSA key all end up as null.
            return null;
        }
    }

    /** 用私钥对数据签名；无法签名时返回空数组 */
    public static byte[] encryptPrivateSignature(PrivateKey key, byte[] data) {
        try {
            // SHA256withRSA hashes the data with SHA-256 and signs with PKCS#1 v1.5. The signature
            // is as long as the key modulus, 256 bytes for a 2048-bit key.
            Signature signature = Signature.getInstance("SHA256withRSA");
            // A fresh Signature is created on every call, so concurrent calls share no signing
            // state.
            signature.initSign(key);
            signature.update(data);
            return signature.sign();
        } catch (Exception e) {
            // The result is an empty array rather than null, so length 0 is how a caller detects
            // failure.
            return new byte[0];
        }
    }
}
