package unnamed;

import com.polestar.core.deviceActivate.PrejudgeNatureBean;

/**
 * 预判监听器
 */
public interface PrejudgeListener {

    /**
     * 预判
     */
    void onPrejudge(PrejudgeNatureBean bean, PrejudgeCallback callback);

    /**
     * 预判请求回调
     */
    interface PrejudgeCallback {
    }
}
