package com.pelnoren.topstudent.other.inject;

import android.content.Context;
import android.text.TextUtils;

import com.pelnoren.topstudent.R;

/**
 * 没有封面地址的视频使用本地封面：能力名属于五种能力之一时用该能力的图标，否则用默认视频封面。
 * 难度名不影响本地封面。
 */
public class AbilityCoverResolver {

    private static final String[] ABILITIES = {"运算求解", "空间想象", "数据处理", "推理论证", "创新思维"};

    public static int resolveCover(Context context, String abilityName, String difficultyName) {
        if (!TextUtils.isEmpty(abilityName)) {
            for (String ability : ABILITIES) {
                if (abilityName.contains(ability)) {
                    return PushNotificationHandler.getCategoryDrawable(abilityName);
                }
            }
        }
        return R.mipmap.pic_default_video_cover;
    }
}
