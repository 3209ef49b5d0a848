/*
 * Checks how URLParser splits a URL's query into a map, including null input and a URL with no
 * query.
 */
package com.velriren.mobile.heeroa.citytech;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.HashMap;
import java.util.Map;
import org.junit.Test;

public class URLParserTest {

    @Test
    public void parsesQueryPairs() {
        Map<String, String> expected = new HashMap<String, String>();
        expected.put("id", "ab");
        expected.put("flag", "");
        expected.put("page", "3");
        // Expected: keys and values lowercased, the empty pair from && skipped, a bare flag mapped
        // to an empty string, and the later page value winning.
        assertEquals(expected, URLParser.URLRequest(GloableConfig.BASE_URL + "/list?Id=AB&&flag&page=2&page=3"));
    }

    @Test
    public void nullOrMissingQuery() {
        assertNull(URLParser.URLRequest(null));
        assertTrue(URLParser.URLRequest(GloableConfig.BASE_URL).isEmpty());
    }
}
