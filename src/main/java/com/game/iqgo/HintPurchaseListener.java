/*
 * Click handler for the hint button that picks one of two dialogs based on the activity's score.
 * Below 50 points it shows a notice with only a back-out button. Otherwise it asks for
 * confirmation: HintBuyConfirmListener does the deduction and HintDeclineListener backs out.
 */
package com.game.iqgo;

import android.app.AlertDialog;
import android.view.View;

class HintPurchaseListener implements View.OnClickListener {
    final CrazyQuizActivity activity;

    HintPurchaseListener(CrazyQuizActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Exactly 50 points counts as enough, because the test is strictly less-than.
        if (activity.score < 50) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle("积分不足提示").setMessage("您当前的积分不足50分，不能用积分兑换答案！可以到设置界面，每天签到赚积分")
                    .setNegativeButton("自己再想想", new HintCancelListener(this))
                    .create().show();
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle("积分兑换答案").setMessage("您确定要用50积分来兑换答案吗？")
                    .setPositiveButton("确定", new HintBuyConfirmListener(this))
                    .setNegativeButton("自己再想想", new HintDeclineListener(this))
                    .create().show();
        }
    }
}
