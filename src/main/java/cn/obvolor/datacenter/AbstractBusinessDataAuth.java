/*
 * Sends a synchronous URL-encoded POST and passes the response text to the parser from getParser,
 * then turns the parsed JSON body into a result with parseContentBody. If no usable response comes
 * back from the master URL and a slave address is set, it retries once against slaveUrl.
 * Subclasses must override getParser and parseContentBody, because the base versions return null
 * and so execSync would return null. isReturn and bSlaveHttpStatus are instance fields that
 * nothing here resets, so they carry over between calls on the same object.
 */
package cn.obvolor.datacenter;

import android.text.TextUtils;

import cn.obvolor.datacenter.config.ConstConfig;
import cn.obvolor.log.CustomLog;
import cn.obvolor.network.httprequest.ConnectException;
import cn.obvolor.network.httprequest.PostTextHttp;

import org.json.JSONObject;

public class AbstractBusinessDataAuth<T> {

    private PostTextHttp httpPost;

    public String masterIp = ConstConfig.getAuthorizeUrlPrefix();

    public String slaveIp = ConstConfig.getSlaveAuthorizeUrlPrefix();

    /**
     * Built once from slaveIp when the object is created. Assigning slaveIp later does not change
     * this URL.
     */
    public String slaveUrl = slaveIp + "auth";

    private String tag = this.getClass().getName();

    private boolean isReturn = false;

    public AbstractBusinessDataAuth() {

    }

    /**
     * 公共同步请求，主服务器无结果时改用从服务器
     * 
     * @param url 请求URL
     * @param cont 请求URL已拼接的参数
     * @return
     */
    protected T execSync(String url, String cont) {
        T t = null;
        httpPost = new PostTextHttp();
        httpPost.setURL(url);
        try {
            String sc = httpPost.postUrlEncodeContentSync(cont);
            CustomLog.d(tag, " ResponseContent = "+ sc);

            Parser p = getParser();
            if (p != null) {
                p.parse(sc);
                // Only a non-null response sets isReturn. After that, any later error is rethrown
                // rather than triggering the slave fallback.
                if (sc != null) {
                    isReturn = true;
                    JSONObject json = p.getBody();
                    t = parseContentBody(json);
                    return t;
                }

            }
        } catch (ConnectException e) {
            CustomLog.e(tag, "ConnectException");
            // A connection failure against the master is swallowed so the slave retry below can
            // run. A failure during the slave attempt is rethrown to the caller.
            if (bSlaveHttpStatus) {
                throw new ConnectException(e.getMessage());
            }

        } catch (Throwable e) {
            // Rethrows when the slave was already tried or a response was received, for example
            // when parseContentBody fails.
            if (bSlaveHttpStatus || isReturn) {
                throw e;
            }

        }

        // No usable response: fall back to the slave server once
        if (!bSlaveHttpStatus) {
            if (!isReturn) {
                if (TextUtils.isEmpty(slaveIp)) {
                    CustomLog.d(tag, "从服务器IP为空,onFail");
                } else {
                    CustomLog.d(tag, "请求从服务器: url = " + slaveUrl);
                    CustomLog.w(tag, "connect to slave server: " + cont);
                    // Set before the recursive call so the nested call cannot fall back again,
                    // which limits the fallback to one retry.
                    bSlaveHttpStatus = true;
                    httpPost = null;
                    t = execSync(slaveUrl, cont); // 连接从服务器登录
                }

            }
        }
        return t;

    }

    public void cancel() {
        if (httpPost != null) {
            try {
                httpPost.cancel();
                httpPost = null;
            } catch (Exception e) {
                CustomLog.e(tag, "cancel:" + e.toString());
            }
        }
    }

    protected T parseContentBody(JSONObject contentBody) {
        return null;
    }

    /**
     * Ignores bodyVerion and delegates to the single-argument overload.
     */
    protected T parseContentBody(int bodyVerion, JSONObject contentBody) throws InvalidateResponseException {
        return parseContentBody(contentBody);
    }

    protected Parser getParser() {
        return null;
    }

    protected void onSuccess(T t) {

    }

    protected void onFail(int status, String info) {
        CustomLog.e(tag, "onFail, statusCode = " + status + " statusInfo = " + info);

    }

    /**
     * Becomes true once the slave retry begins.
     */
    private boolean bSlaveHttpStatus = false;
}
