package com.zenvolio.app.network.oss;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.OSSRequest;
import com.alibaba.sdk.android.oss.model.OSSResult;

/**
 *
 * 上传回调
 *
 */
public abstract class UploadListener<T1 extends OSSRequest, T2 extends OSSResult> {
    /**
     * 进度回调
     * @param request 请求内容
     * @param current 当前进度(byte)
     * @param total 总量(byte)
     */
    public void onProgress(T1 request, long current, long total) {

    }

    /**
     * 成功回调
     * @param request 请求内容
     * @param result 上传结果
     * @param path 文件地址
     * @param fileUrl 文件链接
     */
    public abstract void onSuccess(T1 request, T2 result, String path, String fileUrl);

    /**
     * 失败回调
     * @param canceled 任务是否已取消
     * @param request 请求内容
     * @param clientError 客户端异常
     * @param serviceError 服务端异常
     */
    public abstract void onFailure(boolean canceled, T1 request, ClientException clientError, ServiceException serviceError);
}
