/*
 * Fetches a group QR code image as raw bytes. getPersonQrCodeUrl posts the token and group id to
 * group/qrcodestream via exec. parseContentBody Base64-decodes the reply's "data" string into a
 * byte array. hex2byte is a standalone static helper that converts a hex string to bytes.
 */
package cn.obvolor.datacenter.medicalcenter;

import android.util.Base64;

import cn.obvolor.datacenter.Parser;
import cn.obvolor.datacenter.config.ConstConfig;

import org.json.JSONException;
import org.json.JSONObject;

/*

群二维码图片数据
 */

public class MDSAppGetGroupQrCodeBytes extends MDSAbstractBusinessData<byte[]>{

    /**
     * JSON errors while building the body are only printed, so this method returns exec's result
     * in every case.
     */
    public int getPersonQrCodeUrl(String token,String groupid) {

        StringBuilder sb = new StringBuilder();
        sb.append(ConstConfig.getMedicalCenterUrl()).append("group/qrcodestream");
        JSONObject json = new JSONObject();
        try {
            json.put("token", token);
            json.put("groupId",groupid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return exec(sb.toString(), json.toString());
    }

    @Override
    protected byte[] parseContentBody(JSONObject jo) {

        String reString = null;
        try {
            reString = jo.getString("data");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The "data" text is decoded with Android's Base64 using DEFAULT flags; malformed Base64
        // makes decode throw IllegalArgumentException.
        return Base64.decode(reString, Base64.DEFAULT);
    }
    @Override
    protected Parser getParser() {
        return new MedicalParser();
    }
    /**
     * Returns null for null input, input that is empty or odd-length after trimming, and any pair
     * that fails to parse. Otherwise each two characters become one byte. For example, "0aFF"
     * gives {10, -1}, because 0xFF cast to byte is -1.
     */
    public static byte[] hex2byte(String str) {
        if (str == null) {
            return null;
        }
        String trim = str.trim();
        int len = trim.length();
        if (len == 0 || len % 2 == 1) {
            return null;
        }

        byte[] b = new byte[len / 2];
        try {
            for (int i = 0; i < trim.length(); i += 2) {
                // The "0X" prefix makes Integer.decode read the pair as hexadecimal. A pair such
                // as "-1" puts the sign after the prefix, so decode throws and the method returns
                // null.
                b[i / 2] = (byte) Integer.decode("0X" + trim.substring(i, i + 2)).intValue();
            }
            return b;
        } catch (Exception e) {
            return null;
        }
    }
}
