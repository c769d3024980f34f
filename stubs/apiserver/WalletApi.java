// Stand-in for the app's API server (see ApiServer): the wallet. Balance and its log, recharge
// and withdrawal, the bound Alipay account, orders for outside payments, errand fees, red
// packets, and salaries a company pays its group. Balance payments are real: they move money
// between wallets and refuse to go below zero. An outside payment (Alipay, WeChat) counts only
// once the payment provider has reported it, which here only a test does (Store.notifyPaid).
package apiserver;

import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.List;

import static apiserver.ApiServer.Auth.USER;

final class WalletApi {

    /** Pay types as the app sends them: 1 Alipay, 2 WeChat, 3 balance. */
    static final String BALANCE = "3";

    private WalletApi() {
    }

    static void register(ApiServer s) {
        s.on("/customerbindwallet/v2/initWallet", USER, WalletApi::wallet);
        s.on("/customerbindwallet/v2/findByPageOfWalletLog", USER, WalletApi::log);
        s.on("/customerbindwallet/v2/createWalletRecharge", USER, WalletApi::createRecharge);
        s.on("/customerbindwallet/v2/rechargeForWallet", USER, WalletApi::recharge);
        s.on("/customerbindwallet/v2/createWalletWithdraw", USER, WalletApi::withdraw);
        s.on("/customerbindwallet/v2/findBindWallet", USER, WalletApi::bound);
        s.on("/customerbindwallet/v2/checkPwd", USER, WalletApi::checkPassword);
        s.on("/customerbindwallet/v2/bindWallet", USER, WalletApi::bind);
        s.on("/basepay/v2/unifiedOrder", USER, WalletApi::unifiedOrder);
        s.on("/zbmmerrandsorder/v4/createOrder", USER, WalletApi::errandsOrder);
        s.on("/customerredpacketinfo/v3/unpack", USER, WalletApi::unpack);
        s.on("/activitygrouphostuserpaysalaryorder/v2/findByPageOfPaySalaryUser", USER, WalletApi::salaryUsers);
        s.on("/activitygrouphostuserpaysalaryorder/v2/createPaySalaryOrder", USER, WalletApi::createSalaryOrder);
        s.on("/activitygrouphostuserpaysalaryorder/v2/paySalarySuccess", USER, WalletApi::paySalary);
    }

    // ---------------------------------------------------------------- wallet

    private static Object wallet(Req r) {
        Store.User me = r.me();
        JSONObject o = new JSONObject(true);
        o.put("customerBalance", Store.money(me.balance));
        o.put("type", me.customerType);
        o.put("bindAlipayStatus", me.alipayUsername == null ? "0" : "1");
        o.put("bindWxpayStatus", me.wxpayOpenid == null ? "0" : "1");
        return o;
    }

    /** type "2": income, "3": expense. */
    private static Object log(Req r) {
        boolean income = !"3".equals(r.str("type"));
        List<Store.WalletLog> mine = Store.filter(r.store.walletLogs, l -> l.userId.equals(r.me().id) && l.income == income);
        return ApiServer.page(r, mine, l -> {
            JSONObject o = new JSONObject(true);
            o.put("transactionPay", Store.money(l.amount));
            o.put("transactionTime", Store.time(l.time));
            o.put("transactionOptName", l.optName);
            return o;
        });
    }

    /** A recharge order (its id in msg), paid outside and then confirmed by rechargeForWallet. */
    private static Object createRecharge(Req r) {
        BigDecimal sum = positive(r.money("rechargeSum"));
        Store.Order o = new Store.Order(r.store.newId(), r.me().id, "recharge", sum);
        r.store.orders.add(o);
        return Req.okMsg(o.id);
    }

    private static Object recharge(Req r) {
        Store.Order o = paidOrder(r, "recharge");
        if (o.fields.getBooleanValue("done")) {
            throw Req.fail("该订单已入账");
        }
        o.fields.put("done", true);
        r.store.pay(r.me(), o.amount, true, "钱包充值");
        return Req.okMsg("充值成功");
    }

    /** Out of the wallet to the bound account. */
    private static Object withdraw(Req r) {
        Store.User me = r.me();
        if (me.alipayUsername == null) {
            throw Req.fail("请先绑定支付宝账户");
        }
        BigDecimal sum = positive(r.money("withdrawSum"));
        r.store.pay(me, sum, false, "提现");
        Store.Order o = new Store.Order(r.store.newId(), me.id, "withdraw", sum);
        o.paid = true;
        o.payType = r.str("withdrawType");
        o.fields.put("account", me.alipayUsername);
        r.store.orders.add(o);
        return Req.okMsg("提现申请已提交");
    }

    private static Object bound(Req r) {
        JSONObject o = new JSONObject(true);
        o.put("alipayUsername", r.me().alipayUsername);
        o.put("alipayRealname", r.me().alipayRealname);
        return o;
    }

    private static Object checkPassword(Req r) {
        if (!r.me().password.equals(r.str("password"))) {
            throw Req.fail("密码错误");
        }
        return null;
    }

    /** bindType 1: Alipay (2: WeChat); needs the check code sent to the user's phone (type 3). */
    private static Object bind(Req r) {
        Store.User me = r.me();
        Store.CheckCode sent = r.store.checkCode(me.phone, "3");
        if (sent == null || !sent.code.equals(r.str("checkCode"))) {
            throw Req.fail("验证码错误");
        }
        if ("2".equals(r.str("bindType"))) {
            me.wxpayName = r.need("wxpayName", "微信账户");
            me.wxpayOpenid = r.need("wxpayOpenid", "微信账户");
        } else {
            me.alipayUsername = r.need("alipayUsername", "支付宝账号");
            me.alipayRealname = r.need("alipayRealname", "真实姓名");
        }
        r.store.checkCodes.remove(me.phone + "|3");
        return Req.okMsg("绑定成功");
    }

    // ---------------------------------------------------------------- orders

    /** A WeChat prepay id for one of the caller's orders (the payment itself happens outside). */
    private static Object unifiedOrder(Req r) {
        Store.Order o = r.store.order(r.need("id", "订单"));
        if (o == null || !o.userId.equals(r.me().id)) {
            throw Req.fail("订单不存在");
        }
        if (r.money("money") != null && o.amount.signum() == 0) {
            o.fields.put("amount", Store.money(r.money("money")));
        }
        o.payType = "2";
        return Req.okMsg("wx" + o.id);
    }

    /** An errand fee for a custom job: paid from the balance at once (payType 3) or outside. */
    private static Object errandsOrder(Req r) {
        Store.User me = r.me();
        BigDecimal sum = positive(r.money("errandsSum"));
        Store.Order o = new Store.Order(r.store.newId(), me.id, "errands", sum);
        o.payType = r.str("payType");
        if (BALANCE.equals(o.payType)) {
            r.store.pay(me, sum, false, "跑腿费");
            o.paid = true;
            r.store.orders.add(o);
            return Req.okMsg("支付成功");
        }
        r.store.orders.add(o);
        return Req.okMsg(o.id);
    }

    /** The caller's order of this kind, which the payment provider has reported paid. */
    static Store.Order paidOrder(Req r, String kind) {
        Store.Order o = r.store.order(r.need("id", "订单"));
        if (o == null || !o.userId.equals(r.me().id) || !kind.equals(o.kind)) {
            throw Req.fail("订单不存在");
        }
        if (!o.paid) {
            throw Req.fail("订单未支付");
        }
        return o;
    }

    private static BigDecimal positive(BigDecimal m) {
        if (m == null || m.signum() <= 0) {
            throw Req.fail("请输入正确的金额");
        }
        return m;
    }

    private static Object unpack(Req r) {
        String id = r.need("id", "红包");
        Store.RedPacket p = Store.find(r.store.redPackets, x -> x.id.equals(id) && x.userId.equals(r.me().id));
        if (p == null) {
            throw Req.fail("红包不存在");
        }
        if (p.unpacked) {
            throw Req.fail("红包已领取");
        }
        p.unpacked = true;
        r.store.pay(r.me(), p.money, true, "红包");
        return Req.okMsg(Store.money(p.money));
    }

    // ---------------------------------------------------------------- salaries

    /** The group's hired members whose salary is not paid yet. */
    private static Object salaryUsers(Req r) {
        Store.Group g = GroupApi.myGroup(r, r.need("id", "群"));
        Store.Recruitment rec = RecruitApi.ownRecruitment(r, g.recruitmentId);
        List<Store.Enroll> unpaid = Store.filter(r.store.enrolls, e -> e.recruitmentId.equals(rec.id) && e.status == RecruitApi.HIRED);
        return ApiServer.page(r, unpaid, e -> {
            JSONObject o = AccountApi.card(r.store, r.store.user(e.userId));
            o.put("recruitmentId", rec.id);
            o.put("groupId", g.id);
            o.put("userType", "2");
            o.put("balanceTypeName", rec.get("balanceTypeName"));
            o.put("totalSalary", Store.money(salary(rec)));
            return o;
        });
    }

    /** The pay for the whole work: the daily pay times the days, or the pay itself. */
    private static BigDecimal salary(Store.Recruitment rec) {
        BigDecimal pay;
        try {
            pay = new BigDecimal(rec.get("workPay"));
        } catch (RuntimeException e) {
            return BigDecimal.ZERO;
        }
        String unit = rec.get("payUnitName") == null ? "" : rec.get("payUnitName");
        try {
            long days = ChronoUnit.DAYS.between(LocalDate.parse(rec.get("workStartDate").substring(0, 10)),
                    LocalDate.parse(rec.get("workEndDate").substring(0, 10))) + 1;
            return unit.contains("天") && days > 0 ? pay.multiply(BigDecimal.valueOf(days)) : pay;
        } catch (RuntimeException e) {
            return pay;
        }
    }

    private static Object createSalaryOrder(Req r) {
        Store.Recruitment rec = RecruitApi.ownRecruitment(r, r.need("recruitmentId", "招聘信息"));
        List<String> ids = r.strings("applyUserIds");
        if (ids.isEmpty()) {
            throw Req.fail("无人员需要开资");
        }
        for (String id : ids) {
            Store.Enroll e = r.store.enrollOf(rec.id, id);
            if (e == null || e.status != RecruitApi.HIRED) {
                throw Req.fail("所选人员不在待开资名单中");
            }
        }
        Store.Order o = new Store.Order(r.store.newId(), r.me().id, "salary", BigDecimal.ZERO);
        o.fields.put("recruitmentId", rec.id);
        o.fields.put("applyUserIds", ids);
        r.store.orders.add(o);
        return Req.okMsg(o.id);
    }

    /**
     * Pays the order's people: paySum is the whole amount, shared equally (payTotalSum, the same
     * amount, is not used). payType 3 takes it
     * from the company's balance; other types need the outside payment reported.
     */
    private static Object paySalary(Req r) {
        String id = r.need("orderId", "订单");
        Store.Order o = r.store.order(id);
        if (o == null || !o.userId.equals(r.me().id) || !"salary".equals(o.kind)) {
            throw Req.fail("订单不存在");
        }
        if (o.fields.getBooleanValue("done")) {
            throw Req.fail("该订单已开资");
        }
        BigDecimal total = positive(r.money("paySum"));
        List<String> ids = o.fields.getJSONArray("applyUserIds").toJavaList(String.class);
        if (BALANCE.equals(r.str("payType"))) {
            r.store.pay(r.me(), total, false, "发放工资");
            o.paid = true;
        } else if (!o.paid) {
            throw Req.fail("订单未支付");
        }
        o.payType = r.str("payType");
        o.fields.put("done", true);
        o.fields.put("paySum", Store.money(total));
        BigDecimal each = total.divide(BigDecimal.valueOf(ids.size()), 2, RoundingMode.DOWN);
        Store.Recruitment rec = r.store.recruitment(o.fields.getString("recruitmentId"));
        for (String uid : ids) {
            r.store.pay(r.store.user(uid), each, true, "工资收入");
            Store.Enroll e = rec == null ? null : r.store.enrollOf(rec.id, uid);
            if (e != null) {
                e.status = RecruitApi.FINISHED;
                e.salaryPaid = true;
            }
        }
        return Req.okMsg("开资成功");
    }
}
