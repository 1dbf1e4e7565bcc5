/*
 * Builds an RxJava transformer for Response streams. Upstream errors are first turned into
 * ApiException through CustomException, and then each reply is checked. A reply passes only when
 * errorCode is 200 and its object is neither null nor an empty list; those two cases fail with
 * HTTP_NULL_OBJECT or HTTP_NULL_LIST. On success, the envelope's request type, URL and ext fields
 * are copied onto the object, or onto each list element, when it is a BaseBean, so callers can
 * tell which request produced a model.
 */
package com.norbelix.app.library.net.response;

import com.norbelix.app.library.bean.BaseBean;
import com.norbelix.app.library.net.exception.ApiException;
import com.norbelix.app.library.net.exception.CustomException;

import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

import java.util.List;

import org.reactivestreams.Publisher;

/**
 * 服务器的返回数据转换类
 */
public class ResponseTransformerFlowable {

    public static <T> FlowableTransformer<T, T> handleResult() {
        return new FlowableTransformer<T, T>() {
            @Override
            public Publisher<T> apply(@NonNull Flowable<T> flowable) {
                // Errors are mapped before flatMap, so an ApiException raised by ResponseFunction
                // reaches subscribers as it is.
                return flowable.onErrorResumeNext(new ErrorResumeFunction())
                        .flatMap(new ResponseFunction());
            }
        };
    }

    private static class ErrorResumeFunction<T> implements Function<Throwable, Publisher<? extends Response<T>>> {

        @Override
        public Publisher<? extends Response<T>> apply(Throwable throwable) throws Exception {
            //异常类转换
            return Flowable.error(CustomException.handleException(throwable));
        }
    }


    private static class ResponseFunction<T> implements Function<Response<T>, Publisher<Response<T>>> {
        @Override
        public Publisher<Response<T>> apply(Response<T> response) throws Exception {
            //返回失败码及信息
            int errorCode = response.errorCode;
            String errorMessage = response.errorMsg;

            //返回失败判断
            if (errorCode == 200) {
                //返回成功
                T object = response.object;
                if (object == null) {
                    //返回Object为NULL
                    ApiException exception = new ApiException(ApiException.HTTP_NULL_OBJECT, "返回Object为NULL", response.result, response.responseType, response.responseUrl);
                    return Flowable.error(exception);
                } else if (object instanceof List) {
                    List list = (List) object;
                    if (list == null || list.size() == 0) {
                        //返回List为NULL或0个
                        ApiException exception = new ApiException(ApiException.HTTP_NULL_LIST, "返回List为NULL", response.result, response.responseType, response.responseUrl);
                        return Flowable.error(exception);
                    } else {
                        //传递解析类型数据
                        for (Object item : list) {
                            // Elements that are not BaseBean are left as they are, so in a mixed
                            // list only the BaseBean items are tagged.
                            if (item instanceof BaseBean) {
                                BaseBean model = (BaseBean) item;
                                model.requestType = response.responseType;
                                model.requestUrl = response.responseUrl;
                                model.extData = response.extData;
                                model.extUrl = response.extUrl;
                            }
                        }
                    }
                } else if (object instanceof BaseBean) {
                    BaseBean model = (BaseBean) object;
                    model.requestType = response.responseType;
                    model.requestUrl = response.responseUrl;
                    model.extData = response.extData;
                    model.extUrl = response.extUrl;
                }
                // An object that is neither a list nor a BaseBean passes through unchanged.
                return Flowable.just(response);
            } else {
                //返回数据错误类型
                ApiException exception = new ApiException(errorCode, errorMessage, response.result, response.responseType, response.responseUrl);
                return Flowable.error(exception);
            }
        }
    }
}
