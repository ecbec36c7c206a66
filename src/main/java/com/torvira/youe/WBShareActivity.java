/*
 * Reuses WBShareCallBackActivity unchanged; all behavior is inherited.
 */
package com.torvira.youe;

import com.umeng.socialize.media.WBShareCallBackActivity;

public class WBShareActivity extends WBShareCallBackActivity {
}
