/*
 * Covers the base utilities: NumberUtils masking and number trimming, signing an MD5 hex digest
 * with the build's RSA private key, and GetLoction writing a location fix into preferences. The
 * signature test checks itself by rebuilding the public key from the private key's CRT parts, so
 * it needs no public key of its own.
 */
package com.melriza.lib_base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.melriza.AppTestBase;
import com.melriza.lib_base.UtilsClass.EncryptionByMD5;
import com.melriza.lib_base.UtilsClass.NumberUtils;
import com.melriza.lib_base.UtilsClass.RSAEncrypt;
import com.melriza.lib_base.location.GetLoction;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.security.KeyFactory;
import java.security.Signature;
import java.security.interfaces.RSAPrivateCrtKey;
import java.security.spec.RSAPublicKeySpec;

public class UtilsTest extends AppTestBase {

    @Test
    public void numberRules() {
        // HideCardNo keeps the first 3 and last 4 characters of an 11-character phone number,
        // giving 4 stars. It keeps the first 6 and last 4 of an 18-character ID, giving 8 stars.
        assertEquals("138****0001", NumberUtils.HideCardNo("13800000001"));
        assertEquals("000000********0011", NumberUtils.HideCardNo("000000198505150011"));
        // SubZero maps null to 0; the third argument is only the tolerance of assertEquals for
        // doubles.
        assertEquals(0, NumberUtils.SubZero(null), 0);
        // SubZeroDou passes a date string through unchanged but drops a trailing .00, so 1200.00
        // becomes 1200.
        assertEquals("2020-06-15", NumberUtils.SubZeroDou("2020-06-15"));
        assertEquals("1200", NumberUtils.SubZeroDou("1200.00"));
    }

    @Test
    public void requestSignatureVerifiesWithTheBuildsKeyPair() throws Exception {
        RSAPrivateCrtKey key = (RSAPrivateCrtKey) RSAEncrypt.loadPrivateKey(RSAEncrypt.PRIVATE_KEY);
        byte[] md5 = EncryptionByMD5.getMD5("abc".getBytes()).getBytes();
        // getMD5 returns lowercase hex text, and the bytes of that text, not the raw 16-byte
        // digest, are what gets signed.
        assertEquals("900150983cd24fb0d6963f7d28e17f72", new String(md5));
        Signature verify = Signature.getInstance("SHA256withRSA");
        // The public key is rebuilt from the CRT private key's modulus and public exponent.
        verify.initVerify(KeyFactory.getInstance("RSA").generatePublic(new RSAPublicKeySpec(key.getModulus(), key.getPublicExponent())));
        verify.update(md5);
        // This only passes if encryptPrivateSignature makes a SHA256withRSA signature over exactly
        // the hex bytes.
        assertTrue(verify.verify(RSAEncrypt.encryptPrivateSignature(key, md5)));
    }

    @Test
    public void newLocationFixIsStoredWhereTheOutletListReadsIt() {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        shadowOf(a.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager lm = (LocationManager) a.getSystemService(Activity.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        // Requesting updates only registers the listener; nothing is stored until a fix is
        // simulated and the main looper runs.
        new GetLoction().RequestLocation(a, 0);
        Location fix = new Location(LocationManager.NETWORK_PROVIDER);
        fix.setLatitude(30.5);
        fix.setLongitude(114.25);
        shadowOf(lm).simulateLocation(fix);
        // Drains the main looper so any callback posted there has run before the preferences are
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        // Coordinates are stored as strings under Lat and Lng in the clearable store; the default
        // 0 would show that nothing was written.
        assertEquals("30.5", PreferenceHelper.getClearable(a, "Lat", "0"));
        assertEquals("114.25", PreferenceHelper.getClearable(a, "Lng", "0"));
    }
}
