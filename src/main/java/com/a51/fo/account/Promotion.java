/*
 * Holds one promotion read from JSON: a type, a percentage rate and a start and end time. Type 1
 * lowers prices through applyDiscount, type 0 raises them through applyMarkup, and isInEffect
 * checks the time window. One shared instance is kept: the first getInstance call creates it, and
 * reset clears it so a later call can build it again from new JSON.
 */
package com.a51.fo.account;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONObject;

import com.a51.fo.helper.JsonHelper;

import com.logging.core.Logger;

public final class Promotion {

    private static Promotion instance = null;

    private String content = null;
    /**
     * -99 matches neither type 0 nor type 1, so neither price method changes the price.
     */
    private int type = -99;
    private int rate = 0;
    private String startTime = null;
    private String endTime = null;

    /**
     * Set only when the constructor has read every field; isInEffect clears it for good if the
     * times can't be parsed.
     */
    private boolean active = false;

    public Promotion() {}

    public Promotion(JSONObject json) {
        try {
            // A non-numeric type or rate throws, which leaves active false and keeps any field
            // already set.
            this.type = Integer.parseInt(JsonHelper.getString(json, "type", "-99"));
            this.content = JsonHelper.getString(json, "content", "");
            this.rate = Integer.parseInt(JsonHelper.getString(json, "rate", "0"));
            this.startTime = JsonHelper.getString(json, "start_time", "");
            this.endTime = JsonHelper.getString(json, "end_time", "");

            this.active = true;
        } catch (Exception e) {
            Logger.debug(e.getMessage(), new Object[0]);
        }
    }

    public static Promotion getInstance() {
        if (instance == null) {
            instance = new Promotion();
        }

        return instance;
    }

    /**
     * If an instance already exists, the JSON argument is ignored; call reset first to replace it.
     */
    public static Promotion getInstance(JSONObject json) {
        if (instance == null) {
            instance = new Promotion(json);
        }

        return instance;
    }

    public static void reset() {
        instance = null;
    }

    public final int applyDiscount(int price) {
        int ret = price;

        // Only type 1 discounts; e.g. rate 20 and price 250 give round(80 * 250 / 100.0) = 200.
        if (type != 0 && type == 1) {
            ret = (int) Math.round((100 - rate) * price / 100.0);
        }

        return ret;
    }

    public final int applyMarkup(int price) {
        int ret = price;

        if (type == 0) {
            // E.g. rate 10 and price 250 give round(110 * 250 / 100.0) = 275.
            ret = (int) Math.round((rate + 100) * price / 100.0);
        }

        return ret;
    }

    public final boolean isInEffect() {
        if (active) {
            // Times must be in yyyy-MM-dd HH:mm:ss form; the window includes the start and
            // excludes the end.
            DateFormat fmt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date start, end;
            try {
                start = fmt.parse(startTime);
                end = fmt.parse(endTime);

                Date now = new Date();

                long nowSec = now.getTime();
                long startSec = start.getTime();
                long endSec = end.getTime();

                // A time outside the window returns false but leaves active set, so a later call
                // inside the window returns true.
                if (nowSec >= startSec && nowSec < endSec) {
                    active = true;
                } else {
                    // outside the promotion period
                    return false;
                }

            } catch (Exception e) {
                active = false;
            }
        }

        return active;
    }

    public final String getContent() {
        return content;
    }

    public final String getRateText() {
        String text;
        if (type == 0) {
            text = "(" + "返" + rate + "%" + ")";
        } else {
            // Any non-zero type shows the remaining share in tenths; e.g. rate 20 gives (100 - 20)
            // / 10.0 = 8.0, shown as "(8.0折)".
            text = "(" + (100 - rate) / 10.0 + "折" + ")";
        }
        return text;
    }
}
