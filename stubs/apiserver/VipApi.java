// Stand-in for the app's API server (see ApiServer): VIP membership. The prices (data.json), an
// order for one of them, and paying it: from the balance at once, or once an outside payment is
// reported. Paying makes the user a member of that level for the months bought.
package apiserver;

import com.alibaba.fastjson.JSONObject;

import java.time.LocalDate;

import static apiserver.ApiServer.Auth.USER;

final class VipApi {

    private VipApi() {
    }

    static void register(ApiServer s) {
        s.on("/customervipinfo/v4/initVipSetting", USER,
                r -> ApiServer.answer(ApiServer.OK, r.store.data().getString("vipIntro"), r.store.dict("vipSettings")));
        s.on("/customervipinfo/v4/createBuyVipOrder", USER, VipApi::createOrder);
        s.on("/customervipinfo/v3/payForVip", USER, VipApi::pay);
    }

    private static JSONObject setting(Req r, String id) {
        for (Object o : r.store.dict("vipSettings")) {
            if (((JSONObject) o).getString("id").equals(id)) {
                return (JSONObject) o;
            }
        }
        throw Req.fail("会员套餐不存在");
    }

    /** The order id goes back in msg. */
    private static Object createOrder(Req r) {
        JSONObject setting = setting(r, r.need("vipBuySettingId", "会员套餐"));
        if (Store.parse(setting.getString("vipLevel")) < r.me().vip()) {
            throw Req.fail("不能购买低于当前等级的会员");
        }
        Store.Order o = new Store.Order(r.store.newId(), r.me().id, "vip", setting.getBigDecimal("buyPrice"));
        o.fields.put("vipBuySettingId", setting.getString("id"));
        r.store.orders.add(o);
        return Req.okMsg(o.id);
    }

    /** type "3" pays from the balance; other types need the outside payment reported first. */
    private static Object pay(Req r) {
        Store.User me = r.me();
        Store.Order o = r.store.order(r.need("id", "订单"));
        if (o == null || !o.userId.equals(me.id) || !"vip".equals(o.kind)) {
            throw Req.fail("订单不存在");
        }
        if (o.fields.getBooleanValue("done")) {
            return Req.okMsg("购买成功");
        }
        if (WalletApi.BALANCE.equals(r.str("type"))) {
            r.store.pay(me, o.amount, false, "购买会员");
            o.paid = true;
        } else if (!o.paid) {
            throw Req.fail("订单未支付");
        }
        o.payType = r.str("type");
        o.fields.put("done", true);
        JSONObject setting = setting(r, o.fields.getString("vipBuySettingId"));
        LocalDate from = me.vip() > 0 && me.get("vipEndDate") != null ? LocalDate.parse(me.get("vipEndDate")) : LocalDate.now();
        me.vipLevel = setting.getString("vipLevel");
        me.vipStatus = "1";
        me.profile.put("vipEndDate", from.plusMonths(Math.max(1, setting.getIntValue("buyMonths"))).toString());
        return Req.okMsg("购买成功");
    }
}
