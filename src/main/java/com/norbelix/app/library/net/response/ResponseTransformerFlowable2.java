/*
 * Runs the same pipeline as ResponseTransformerFlowable but checks only errorCode. A 200 reply
 * passes whatever its object holds, including null or an empty list, and nothing is copied onto
 * beans, so it fits calls that need only the status.
 */
package com.norbelix.app.library.net.response;

import com.norbelix.app.library.net.exception.ApiException;
import com.norbelix.app.library.net.exception.CustomException;

import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

import org.reactivestreams.Publisher;

/**
 * 服务器的返回数据不获取OBJECT的转换类
 */
public class ResponseTransformerFlowable2 {

    public static <T> FlowableTransformer<T, T> handleResult() {
        return new FlowableTransformer<T, T>() {
            @Override
            public Publisher<T> apply(@NonNull Flowable<T> flowable) {
                // Errors are mapped before flatMap, so an ApiException from a non-200 code is not
                // converted a second time.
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
                return Flowable.just(response);
            } else {
                //返回数据错误类型
                ApiException exception = new ApiException(errorCode, errorMessage, response.result, response.responseType, response.responseUrl);
                return Flowable.error(exception);
            }
        }
    }
}
