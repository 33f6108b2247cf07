/*
 * Builds the home-page request and turns its JSON reply into one HPUHomeListInfo. getmainInfo
 * packs token, id, updateTime and num into a JSON body and passes it, with the
 * "hpu/main/allmainpageinfo" address, to the inherited exec. parseContentBody reads the reply's
 * "data" object in three stages: first the per-area "mainList", then the "hosMedia" recommend and
 * official-account lists, and last its custom layout blocks. Each stage fills separate lists on
 * the same result object. A missing "data", "hosMedia" or "homeCustomList" returns early with
 * whatever the earlier stages filled. getParser supplies an HpuParser.
 */
package cn.obvolor.datacenter.hpucenter;

import cn.obvolor.datacenter.Parser;
import cn.obvolor.datacenter.config.ConstConfig;
import cn.obvolor.datacenter.hpucenter.data.HPUHomeListInfo;
import cn.obvolor.datacenter.hpucenter.data.MainPageInfo;
import cn.obvolor.datacenter.medicalcenter.MDSAbstractBusinessData;
import cn.obvolor.datacenter.medicalcenter.data.MDSHomeCustomInfo;
import cn.obvolor.datacenter.medicalcenter.data.MDSHomelistInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 
 * <pre>
 * desc:获取首页所有信息
 * </pre>
 */
public class HPUGetMainPageInfo extends
        MDSAbstractBusinessData<HPUHomeListInfo> {
    /**
     * 
     * <pre>
     * desc:获取首页信息
     * </pre>
     * 
     * @param token
     * @param id
     * @param updateTime
     * @param num
     */
    public void getmainInfo(String token, String id, String updateTime, int num) {
        // The body is a flat JSON object: num goes in as a number and the other three as strings.
        // The catch ignores any put failure, so exec still runs with whatever keys were added
        // before it.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("token", token);
            jsonObject.put("id", id);
            jsonObject.put("updateTime", updateTime);
            jsonObject.put("num", num);
        } catch (JSONException e) {

        }
        // The path is appended to the configured base URL with no separator, so the base URL
        // itself supplies any trailing slash.
        exec(ConstConfig.getMedicalCenterUrl() + "hpu/main/allmainpageinfo",
                jsonObject.toString());
    }

    /**
     * Missing keys fall back to org.json defaults: optString gives "", optInt and optLong give 0,
     * and optJSONObject/optJSONArray give null. Each stage checks for that null before looping.
     */
    @Override
    protected HPUHomeListInfo parseContentBody(JSONObject jo) {
        HPUHomeListInfo homeListInfo = new HPUHomeListInfo();
        // The whole reply is kept on the result beside the parsed fields, even when "data" turns
        // out to be absent.
        homeListInfo.mainJson = jo;
        JSONArray tmpJson;
        JSONObject json = jo.optJSONObject("data");
        // Without a "data" object, mainJson is the only field set here; every list keeps the state
        // HPUHomeListInfo gives it.
        if (json == null) {
            return homeListInfo;
        }
        // "updateTime" is read as a long and gives 0 when absent or not numeric. The reply key
        // "dtFlg" fills dtFlag.
        homeListInfo.updateTime = json.optLong("updateTime");
        // 获取地区版主标志
        homeListInfo.dtFlag = json.optInt("dtFlg");
        // 获取首页地区列表
        if ((tmpJson = json.optJSONArray("mainList")) != null) {
            // Each object in "mainList" becomes one MainPageInfo holding the area id and name plus
            // two nested lists. Entries that are not JSON objects are skipped, so an array of two
            // objects and one number yields two page infos.
            if (tmpJson.length() > 0) {
                for (int j = 0; j < tmpJson.length(); j++) {
                    MainPageInfo mainPageInfo = new MainPageInfo();
                    JSONObject optJSONObject = tmpJson.optJSONObject(j);
                    if (optJSONObject == null) {

                        continue;
                    }
                    // The nested article lists below take their id from "articleId", while the
                    // hosMedia lists further down use "id".
                    mainPageInfo.dtId = optJSONObject.optString("dtId");
                    mainPageInfo.dtName = optJSONObject.optString("dtName");

                    // 获取首页轮播图集合
                    JSONArray bannerarr = optJSONObject
                            .optJSONArray("mainNavigation");
                    // Each object in "mainNavigation" becomes an MDSHomelistInfo on this area's
                    // homeRecommendList. Non-object entries are skipped.
                    if (bannerarr != null) {
                        if (bannerarr.length() > 0) {
                            for (int k = 0; k < bannerarr.length(); k++) {

                                MDSHomelistInfo homelistInfo = new MDSHomelistInfo();
                                JSONObject bannerObj = bannerarr
                                        .optJSONObject(k);
                                if (bannerObj == null) {

                                    continue;
                                }
                                homelistInfo.id = bannerObj
                                        .optString("articleId");
                                homelistInfo.name = bannerObj
                                        .optString("name");
                                homelistInfo.articleType = bannerObj
                                        .optInt("articleType");
                                homelistInfo.showName = bannerObj
                                        .optString("showName");
                                homelistInfo.sort = bannerObj
                                        .optString("sort");
                                homelistInfo.showPic = bannerObj
                                        .optString("showPic");
                                // showPicType is fixed at 2 for every banner rather than read from
                                // the reply. The hosMedia custom blocks at the end read it from
                                // "showPicType".
                                homelistInfo.showPicType = 2;
                                mainPageInfo.homeRecommendList.add(homelistInfo);

                            }
                        }
                    }
                    // 获取首页版主集合
                    JSONArray officalArr = optJSONObject
                            .optJSONArray("mainAccOffList");
                    // Each object in "mainAccOffList" becomes an MDSHomeCustomInfo on this area's
                    // homeCustomList. Its name comes from "offaccName" and its officalId from
                    // "offaccId".
                    if (officalArr != null) {
                        if (officalArr.length() > 0) {
                            for (int k = 0; k < officalArr.length(); k++) {
                                MDSHomeCustomInfo customInfo = new MDSHomeCustomInfo();
                                JSONObject accountObj = officalArr
                                        .optJSONObject(k);
                                if (accountObj == null) {

                                    continue;
                                }
                                customInfo.customName = accountObj
                                        .optString("offaccName");
                                // showMode is fixed at 1 for these account blocks, whereas the
                                // hosMedia custom blocks take it from the reply.
                                customInfo.showMode = 1;
                                customInfo.officalId = accountObj
                                        .optString("offaccId");
                                JSONArray articleArr = accountObj
                                        .optJSONArray("articleList");
                                // The account's "articleList" is optional. When it is absent or
                                // empty, the account is still added, with no articles.
                                if (articleArr != null) {
                                    if (articleArr.length() > 0) {
                                        for (int l = 0; l < articleArr.length(); l++) {
                                            MDSHomelistInfo homelistInfo = new MDSHomelistInfo();
                                            JSONObject articleObj = articleArr
                                                    .optJSONObject(l);
                                            if (articleObj == null) {
                                                continue;
                                            }
                                            homelistInfo.id = articleObj
                                                    .optString("articleId");
                                            homelistInfo.name = articleObj
                                                    .optString("name");
                                            homelistInfo.articleType = articleObj
                                                    .optInt("articleType");
                                            homelistInfo.showName = articleObj
                                                    .optString("showName");
                                            homelistInfo.sort = articleObj
                                                    .optString("sort");
                                            homelistInfo.showPic = articleObj
                                                    .optString("showPic");
                                            // Articles under an account get the same fixed
                                            // showPicType of 2 as the banners.
                                            homelistInfo.showPicType = 2;
                                            customInfo.articleList
                                                    .add(homelistInfo);

                                        }
                                    }
                                }
                                // An account is added even when none of its articles parsed, so
                                // its articleList may be empty.
                                mainPageInfo.homeCustomList.add(customInfo);

                            }

                        }
                    }

                    // 保存数据
                    homeListInfo.pageInfos.add(mainPageInfo);

                }

            }

        }

        // 获取医院媒体板块数据
        JSONObject hosMeditaObj = json.optJSONObject("hosMedia");
        // A missing "hosMedia" ends parsing here. The area pages are already stored, but the three
        // hospital-media lists stay untouched.
        if (hosMeditaObj == null) {
            return homeListInfo;

        }
        // 获取首页相关板块集合
        JSONArray recommendArr = hosMeditaObj
                .optJSONArray("homeRecommendList");
        if (recommendArr != null) {
            // Unlike the mainList loops, a non-object entry is not skipped: an MDSHomelistInfo
            // with unset fields is still added, so the list grows by the full array length. For
            // example, [{"id":"7"}, 5] adds two items, the second one blank.
            for (int i = 0; i < recommendArr.length(); i++) {
                MDSHomelistInfo homelistInfo = new MDSHomelistInfo();
                JSONObject jsonObject = recommendArr.optJSONObject(i);
                if (jsonObject != null) {
                    homelistInfo.id = jsonObject.optString("id");
                    homelistInfo.name = jsonObject.optString("name");
                    homelistInfo.articleType = jsonObject.optInt("articleType");
                    homelistInfo.showName = jsonObject.optString("showName");
                    // Neither "sort" nor "showPicType" is read for these items.
                    homelistInfo.showPic = jsonObject.optString("showPic");
                }
                homeListInfo.homeRecommendList.add(homelistInfo);

            }
        }
        // 获取首页官方自订阅账号
        JSONArray officalArr = hosMeditaObj
                .optJSONArray("homeOfficialAccountList");
        // Official accounts are stored as MDSHomelistInfo with only id, name, showName and
        // showPic; articleType is not read. As above, a non-object entry still adds a blank item.
        if (officalArr != null) {
            for (int i = 0; i < officalArr.length(); i++) {
                MDSHomelistInfo homelistInfo = new MDSHomelistInfo();
                JSONObject jsonObject = officalArr.optJSONObject(i);
                if (jsonObject != null) {
                    homelistInfo.id = jsonObject.optString("id");
                    homelistInfo.name = jsonObject.optString("name");
                    homelistInfo.showName = jsonObject.optString("showName");
                    homelistInfo.showPic = jsonObject.optString("showPic");
                }
                homeListInfo.homeOfficialAccountList.add(homelistInfo);

            }
        }

        // 获取自定义布局模块集合
        JSONArray customArr = hosMeditaObj.optJSONArray("homeCustomList");
        // A missing "homeCustomList" returns here, after both lists above have been filled.
        if (customArr == null) {
            return homeListInfo;

        }
        // Each entry yields one MDSHomeCustomInfo, left blank when the entry is not an object. Its
        // "showMode" and each article's "showPicType" come from the reply and default to 0 when
        // absent.
        for (int i = 0; i < customArr.length(); i++) {
            MDSHomeCustomInfo customInfo = new MDSHomeCustomInfo();
            JSONObject customObj = customArr.optJSONObject(i);
            if (customObj != null) {
                customInfo.customName = customObj.optString("customName");
                customInfo.showMode = customObj.optInt("showMode");
                JSONArray articleArr = customObj.optJSONArray("articleList");
                if (articleArr != null) {
                    // 获取自定义布局模块文章列表
                    for (int j = 0; j < articleArr.length(); j++) {
                        // An article entry that is not an object still adds a blank
                        // MDSHomelistInfo to the block.
                        JSONObject articleObj = articleArr.optJSONObject(j);
                        MDSHomelistInfo tmpInfo = new MDSHomelistInfo();
                        if (articleObj != null) {
                            tmpInfo.id = articleObj.optString("id");
                            tmpInfo.name = articleObj.optString("name");
                            tmpInfo.articleType = articleObj.optInt("articleType");
                            tmpInfo.showName = articleObj.optString("showName");
                            tmpInfo.showPic = articleObj.optString("showPic");
                            tmpInfo.showPicType = articleObj.optInt("showPicType");

                        }
                        customInfo.articleList.add(tmpInfo);

                    }
                }

            }
            homeListInfo.homeCustomList.add(customInfo);
        }

        return homeListInfo;
    }

    @Override
    protected Parser getParser() {
        // Returns a fresh HpuParser on each call, the same parser type every request class shown
        // here returns.
        return new HpuParser();
    }
}
