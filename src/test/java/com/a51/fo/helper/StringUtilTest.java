/*
 * Checks that RequestSigner.appendSignature adds appIDFA, appTime, appVersion and appToken. The
 * token is StringUtil.hash of every parameter sorted by key, joined as key=value pairs with &,
 * with the salt after them.
 */
package com.a51.fo.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.a51.fo.account.RequestSigner;

import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StringUtilTest {
    @Test
    public void requestSignatureIsHashOfSortedParamsAndSalt() {
        HashMap params = new HashMap();
        params.put("b", "2");
        params.put("a", "1");
        HashMap s = RequestSigner.appendSignature(params);
        assertFalse(StringUtil.isEmpty((String) s.get("appIDFA")));
        // Plain string order puts a before all the app fields and b last, and the salt follows the
        // last pair after one more &.
        String signed = "a=1&appClient=Android&appIDFA=" + s.get("appIDFA") + "&appTime=" + s.get("appTime")
                + "&appVersion=" + s.get("appVersion") + "&b=2&YOUR_SIGN_SALT";
        assertEquals(StringUtil.hash(signed), s.get("appToken"));
    }
}
