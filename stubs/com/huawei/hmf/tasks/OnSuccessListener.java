// Stand-in for Huawei's task API (com.huawei.hmf.tasks), which is not served here.
package com.huawei.hmf.tasks;

public interface OnSuccessListener<TResult> {
    void onSuccess(TResult result);
}
