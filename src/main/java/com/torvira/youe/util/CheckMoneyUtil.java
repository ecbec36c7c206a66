/*
 * Finds the largest saving that any single coupon in a list gives on an order amount, in two
 * variants. checkMoney needs a coupon's region to equal the area exactly, while checkMoneyzhuanche
 * also accepts the area's first four characters followed by "00". A coupon counts only if its
 * CouponType matches, the amount reaches its Mj_money threshold and its region fits (an empty
 * region fits any area). Type "1" contributes its money value, and other types contribute a saving
 * computed from the amount. The lists and results are static, cleared or overwritten by each call,
 * so every call replaces the previous call's state.
 */
package com.torvira.youe.util;

import android.content.Context;
import android.text.TextUtils;

import com.github.cytetec.library.utils.MoneyUtil;
import com.torvira.youe.model.bean.CoupomListBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CheckMoneyUtil {
    /**
     * Last result of checkMoney; it is set to 0.0 when nothing qualifies. yhMoneyZ plays the same
     * role for checkMoneyzhuanche.
     */
    static Double yhMoneyP = 0.00;
    static Double yhMoneyZ = 0.00;
    /**
     * Coupons that qualified in the latest checkMoney call, in list order.
     */
    private static final List<CoupomListBean> youhuijuanfuheListP = new ArrayList<>();
    /**
     * References from the list last passed to checkMoney, refilled on each call so the loop works
     * on this list.
     */
    static List<CoupomListBean> listyuanbenP = new ArrayList<>();
    private static final List<CoupomListBean> youhuijuanfuheListZ = new ArrayList<>();

    /**
     * Returns the largest qualifying saving, or 0.0 if none qualifies. money and every matching
     * coupon's Mj_money must parse as doubles, or Double.parseDouble throws NumberFormatException.
     * context is not read.
     */
    public static Double checkMoney(String money, List<CoupomListBean> list,
                                    Context context, String area, long type) {
        //将优惠卷集合放到原本里面
        if (listyuanbenP != null && listyuanbenP.size() > 0) {
            // Both static lists are emptied first so coupons from an earlier call cannot count
            // again.
            listyuanbenP.clear();
        }
        if (youhuijuanfuheListP != null && youhuijuanfuheListP.size() > 0) {
            youhuijuanfuheListP.clear();
        }
        // A null list leaves listyuanbenP empty, so the result is 0.0.
        if (list != null) {
            listyuanbenP.addAll(list);
        }

            List<Double> zhekou = new ArrayList<>();
            //循环进行判断 同类型的优惠卷能不能用 区域对的上对不上
            for (int i = 0; i < listyuanbenP.size(); i++) {
                CoupomListBean bean = listyuanbenP.get(i);
                //判断CouponType
                if (bean.getCouponType() == type) {
                    //再进行判断 优惠卷是不是满足使用条件
                    if (bean.getType().equals("1")) {
                        // The amount must be at least the threshold: 50 against Mj_money 50
                        // passes, and 49.99 fails.
                        if (Double.parseDouble(money) >= Double.parseDouble(bean.getMj_money())) {
                            // The amount must also be strictly above the coupon's money, so a 20
                            // coupon on a 20 order is rejected even though the threshold passes.
                            if (Double.parseDouble(money) > bean.getMoney()) {
                                //有地区的话 先找地区
                                if (!TextUtils.isEmpty(bean.getQu_xz())) {
                                    if (area.equals(bean.getQu_xz())) {
                                        youhuijuanfuheListP.add(bean);
                                        //加入数据  判断优惠卷之后再从中取
                                        zhekou.add(bean.getMoney());
                                    }
                                } else {
                                    //没有就直接加
                                    youhuijuanfuheListP.add(bean);
                                    //加入数据  判断优惠卷之后再从中取
                                    zhekou.add(bean.getMoney());
                                }
                            }
                        }
                    } else {
                        if (Double.parseDouble(money) >= Double.parseDouble(bean.getMj_money())) {
                            //按优惠卷金额的范围计算折扣优惠金额
                            Double youhuiMoney = 0.0;
                            // The coupon's money value picks the formula, traced here on an amount
                            // of 200. Above 10 it is read as a percentage paid, so 85 saves
                            // 200*15/100 = 30. From 1 to just under 10 it is read as tenths paid,
                            // so 8.5 saves 1.5*0.1*200 = 30. Exactly 10 saves a tenth, which is
                            // 20. Below 1 it is read as a fraction paid, so 0.85 saves 200*0.15 =
                            // 30.
                            if (bean.getMoney() > 10) {
                                youhuiMoney = (Double.parseDouble(money) * (100 - bean.getMoney()) / 100);
                            } else if (bean.getMoney() < 10 && bean.getMoney() >= 1) {
                                youhuiMoney = ((10 - bean.getMoney()) * 0.1 * Double.parseDouble(money));

                            } else if (bean.getMoney() == 10) {
                                youhuiMoney = Double.parseDouble(money) * 0.1;
                            } else if (bean.getMoney() < 1) {
                                youhuiMoney = Double.parseDouble(money) * (1 - bean.getMoney());
                            }
                            // The raw saving goes through MoneyUtil.MoneyFomatWithTwoPoint and
                            // back through Double.parseDouble, so the formatted string must be a
                            // parseable number.
                            Double youhui = Double.parseDouble(MoneyUtil.MoneyFomatWithTwoPoint(youhuiMoney));
                            if (!TextUtils.isEmpty(bean.getQu_xz())) {
                                if (area.equals(bean.getQu_xz())) {
                                    youhuijuanfuheListP.add(bean);
                                    zhekou.add(youhui);
                                }
                            } else {
                                youhuijuanfuheListP.add(bean);
                                zhekou.add(youhui);
                            }
                        }
                    }
                }
            }
                // Collections.max returns only the value; which coupon produced it is not part of
                // the return.
                if (zhekou.size() > 0) {
                    //将存在的最大值从中去取
                    yhMoneyP = Collections.max(zhekou);
                    for (CoupomListBean coupomListBean : youhuijuanfuheListP) {
                        double money1 = coupomListBean.getMoney();
                        double max = yhMoneyP;
                        if (money1 == max) {
                            //拿到最大优惠卷的id
                            coupomListBean.getId();
                        }
                    }
                } else {
                    yhMoneyP = 0.0;
                }


                return yhMoneyP;

    }

    /**
     * Same rules as checkMoney, but it iterates the given list directly, so list must not be null,
     * and listyuanbenP is left untouched. context is not read.
     */
    public static Double checkMoneyzhuanche(String money, List<CoupomListBean> list,
                                            Context context, String area, long type) {
        // Only the Z list is reset; checkMoney's P lists keep their contents.
        youhuijuanfuheListZ.clear();
        List<Double> zhekou = new ArrayList<>();
        //循环进行判断 同类型的优惠卷能不能用 区域对的上对不上
        for (int i = 0; i < list.size(); i++) {
            CoupomListBean bean = list.get(i);
            //判断CouponType
            if (bean.getCouponType() == type) {
                //再进行判断 优惠卷是不是满足使用条件
                if (bean.getType().equals("1")) {
                    if (Double.parseDouble(money) >= Double.parseDouble(bean.getMj_money())) {
                        if (Double.parseDouble(money) > bean.getMoney()) {
                            //有地区的话 先找地区
                            if (!TextUtils.isEmpty(bean.getQu_xz())) {
                                // The region also matches when it equals the area's first four
                                // characters plus "00": area 110105 matches region 110100 as well
                                // as 110105. area needs at least four characters, or substring
                                // throws StringIndexOutOfBoundsException.
                                if (area.equals(bean.getQu_xz()) || (area.substring(0, 4) + "00").equals(bean.getQu_xz())) {
                                    youhuijuanfuheListZ.add(bean);
                                    //加入数据  判断优惠卷之后再从中取
                                    zhekou.add(bean.getMoney());
                                }
                            } else {
                                //没有就直接加
                                youhuijuanfuheListZ.add(bean);
                                //加入数据  判断优惠卷之后再从中取
                                zhekou.add(bean.getMoney());
                            }
                        }
                    }
                } else {
                    if (Double.parseDouble(money) >= Double.parseDouble(bean.getMj_money())) {
                        //按优惠卷金额的范围计算折扣优惠金额
                        Double youhuiMoney = 0.0;
                        if (bean.getMoney() > 10) {
                            youhuiMoney = (Double.parseDouble(money) * (100 - bean.getMoney()) / 100);
                        } else if (bean.getMoney() < 10 && bean.getMoney() >= 1) {
                            youhuiMoney = ((10 - bean.getMoney()) * 0.1 * Double.parseDouble(money));

                        } else if (bean.getMoney() == 10) {
                            youhuiMoney = Double.parseDouble(money) * 0.1;
                        } else if (bean.getMoney() < 1) {
                            youhuiMoney = Double.parseDouble(money) * (1 - bean.getMoney());
                        }
                        Double youhui = Double.parseDouble(MoneyUtil.MoneyFomatWithTwoPoint(youhuiMoney));
                        if (!TextUtils.isEmpty(bean.getQu_xz())) {
                            if (area.equals(bean.getQu_xz()) || (area.substring(0, 4) + "00").equals(bean.getQu_xz())) {
                                youhuijuanfuheListZ.add(bean);
                                zhekou.add(youhui);
                            }
                        } else {
                            youhuijuanfuheListZ.add(bean);
                            zhekou.add(youhui);
                        }
                    }
                }
            }
        }
        // The result goes to yhMoneyZ, separate from yhMoneyP, so the two variants keep separate
        // last values.
        if (zhekou.size() > 0) {
            //将存在的最大值从中去取
            yhMoneyZ = Collections.max(zhekou);
            for (CoupomListBean coupomListBean : youhuijuanfuheListZ) {
                double money1 = coupomListBean.getMoney();
                double max = yhMoneyZ;
                if (money1 == max) {
                    //拿到最大优惠卷的id
                    coupomListBean.getId();
                }
            }
        } else {
            yhMoneyZ = 0.0;
        }
        return yhMoneyZ;
    }
}
