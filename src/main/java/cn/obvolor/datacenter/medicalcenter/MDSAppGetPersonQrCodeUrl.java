/*
 * Requests the current user's QR code link. getPersonQrCodeUrl posts the token to
 * user/app/qrcodeurl via exec, and parseContentBody returns the reply's "data" field as a string.
 */
package cn.obvolor.datacenter.medicalcenter;

import cn.obvolor.datacenter.Parser;
import cn.obvolor.datacenter.config.ConstConfig;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 个人二维码图片链接
 */

public abstract class MDSAppGetPersonQrCodeUrl extends MDSAbstractBusinessData<String>{

    /**
     * A JSONException while filling the body is only printed; the request is still sent and exec's
     * result returned.
     */
    public int getPersonQrCodeUrl(String token) {

        StringBuilder sb = new StringBuilder();
        sb.append(ConstConfig.getMedicalCenterUrl()).append("user/app/qrcodeurl");
        JSONObject json = new JSONObject();
        try {
            json.put("token", token);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return exec(sb.toString(), json.toString());
    }

    @Override
    protected String parseContentBody(JSONObject jo) {

        // optString returns a default instead of throwing when "data" is missing.
        return jo.optString("data");

    }
    @Override
    protected Parser getParser() {
        return new MedicalParser();
    }

}
