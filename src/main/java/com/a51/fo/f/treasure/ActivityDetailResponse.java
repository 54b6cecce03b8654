/*
 * Fills a LotteryItem from an activity's detail response and passes it to an ItemCallback. The
 * response is read from three JSON objects: the root, its "pdetail" block and its "detail" block.
 * Pictures, title and delivery method come from pdetail. Counts and winner fields come from
 * detail. Status, participant ids and the user's own tickets come from the root. Winner data is
 * gathered into an AwardDetail, and the id lists are built by TreasureApi's static helpers.
 */
package com.a51.fo.f.treasure;

import com.a51.fo.account.ApiResponse;
import com.a51.fo.model.yydb.AwardDetail;
import com.a51.fo.model.yydb.LotteryItem;
import com.a51.fo.model.yydb.LotteryParticipants;
import com.a51.fo.callback.ItemCallback;
import com.a51.fo.callback.ResponseCallback;
import com.a51.fo.helper.JsonHelper;
import com.logging.core.Logger;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class ActivityDetailResponse extends ResponseCallback {
    final LotteryItem detail;
    final int activityId;
    final ItemCallback listener;

    ActivityDetailResponse(LotteryItem detail, int activityId, ItemCallback listener) {
        this.detail = detail;
        this.activityId = activityId;
        this.listener = listener;
    }

    @Override
    public final void onResult(ApiResponse response) {
        // The listener is called after this block whatever the errno. On failure it receives the
        // item created by TreasureApi.fetchActivityDetail, with no id and no parsed fields set.
        if (response.errno == 0) {
            JSONObject resultObj = response.jsonData;
            detail.setId(activityId);
            JSONObject pdetail = JsonHelper.getJSONObject(resultObj, "pdetail");
            JSONObject detailObj = JsonHelper.getJSONObject(resultObj, "detail");
            detail.setActStatus(JsonHelper.getInt(resultObj, "act_status", 0));
            JSONArray jsonPicList = JsonHelper.getJSONArray(pdetail, "apics");
            Logger.debug("jsonPicList1:" + jsonPicList.toString(), new Object[0]);
            ArrayList<String> picList = new ArrayList();
            // Empty strings are skipped. A JSONException stops the loop but keeps the pictures
            // already collected, and the same holds for the content pictures below.
            try {
                for (int i = 0; i < jsonPicList.length(); i++) {
                    Logger.debug("jsonPicList:" + jsonPicList.get(i).toString(), new Object[0]);
                    String pic = jsonPicList.get(i).toString();
                    if (!pic.equals(""))
                        picList.add(pic);
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
            detail.setImages(picList);

            JSONArray jsonDetailPicList = JsonHelper.getJSONArray(pdetail, "content_array");
            Logger.debug("detailPicList:" + jsonDetailPicList.toString(), new Object[0]);
            ArrayList<String> detailPicList = new ArrayList();
            try {
                for (int i = 0; i < jsonDetailPicList.length(); i++) {
                    Logger.debug("jsonPicList:" + jsonDetailPicList.get(i).toString(), new Object[0]);
                    String pic = jsonDetailPicList.get(i).toString();
                    if (!pic.equals(""))
                        detailPicList.add(pic);
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
            detail.setContentPics(detailPicList);
            detail.setTitle(JsonHelper.getString(pdetail, "title", "一元夺宝"));
            int amount = JsonHelper.getInt(detailObj, "amount", 0);
            detail.setAmount(amount);
            int maxNum = JsonHelper.getInt(detailObj, "max_num", 0);
            detail.setMaxNum(maxNum);
            int sb = Math.round((maxNum - amount) / maxNum * 100);
            Logger.debug("total-amount:" + (maxNum - amount), new Object[0]);
            Logger.debug("sb:" + sb + "/" + ((maxNum - amount) * 100) / maxNum, new Object[0]);
            // Progress is a whole percent, with the multiplication done before the integer
            // division. Example: max_num 200 and amount 50 give (200 - 50) * 100 / 200 = 75.
            detail.setProgress(Math.round(((maxNum - amount) * 100) / maxNum));
            detail.setDeliverMethod(Integer.valueOf(JsonHelper.getString(pdetail, "deliver_method", null)));
            AwardDetail awardDetail = new AwardDetail();
            awardDetail.setTicketNum(JsonHelper.getString(detailObj, "ticket_num", ""));
            awardDetail.setAwardUser(JsonHelper.getString(detailObj, "award_usernickname", ""));
            awardDetail.setAwardFace(JsonHelper.getString(detailObj, "award_userface2", ""));
            awardDetail.setAwardUid(JsonHelper.getString(detailObj, "award_uid", ""));
            awardDetail.setAwardTime(JsonHelper.getString(detailObj, "award_time", ""));
            awardDetail.setFinishTime(JsonHelper.getString(detailObj, "finish_time", ""));

            awardDetail.setCardId(JsonHelper.getString(detailObj, "card_id", ""));
            awardDetail.setCardContent(JsonHelper.getString(detailObj, "card_content", ""));
            awardDetail.setCardRemark(JsonHelper.getString(detailObj, "card_remark", ""));

            awardDetail.setTime(JsonHelper.getString(resultObj, "_time", ""));

            JSONObject jsonSortAwardInfo = JsonHelper.getJSONObject(resultObj, "sort_awardInfo");
            // sort_awardInfo is optional; without it the participant ids are left unset.
            if (jsonSortAwardInfo != null) {
                Logger.debug("what fuck2:" + jsonSortAwardInfo.toString(), new Object[0]);
                awardDetail.setParticipantIds(TreasureApi.collectIds(jsonSortAwardInfo));
            }
            // money_back is read as a string and parsed, defaulting to 99 when absent.
            awardDetail.setMoneyBack(Integer.valueOf(JsonHelper.getString(detailObj, "money_back", "99")));

            // An award_user_flag of 0 marks the current user as the winner. A missing flag
            // defaults to 1, which counts as not won.
            if (Integer.valueOf(JsonHelper.getInt(resultObj, "award_user_flag", 1)) == 0) {
                awardDetail.setWonByMe(true);
            } else {
                awardDetail.setWonByMe(false);
            }
            detail.setAwardDetail(awardDetail);

            // Ticket ids from my_exchanged_list are offset by 5100000 in
            // TreasureApi.parseTicketList before they are stored.
            LotteryParticipants participants = TreasureApi.parseTicketList(JsonHelper.getJSONArray(resultObj, "my_exchanged_list"));
            Logger.debug(participants.toString(), new Object[0]);
            detail.setParticipants(participants);


            Logger.debug(detail.toString(), new Object[0]);
        }
        listener.onItem(detail);
    }
}
