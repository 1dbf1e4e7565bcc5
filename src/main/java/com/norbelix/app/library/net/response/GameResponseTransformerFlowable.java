/*
 * Builds an RxJava transformer for GameResponse streams. Upstream errors are first turned into
 * ApiException through CustomException. Then each item passes only if its code is 20000; otherwise
 * the stream fails with an ApiException that holds the server's code and message. The success flag
 * is never read.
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
 * 自定义GameResponse的返回转换类
 */
public class GameResponseTransformerFlowable {

    public static <T> FlowableTransformer<T, T> handleResult() {
        return new FlowableTransformer<T, T>() {
            @Override
            public Publisher<T> apply(@NonNull Flowable<T> flowable) {
                // Errors are mapped before flatMap, so the ApiException from a failed code check
                // is not sent through CustomException again.
                return flowable.onErrorResumeNext(new ErrorResumeFunction())
                        .flatMap(new GameResponseFunction());
            }
        };
    }

    private static class ErrorResumeFunction<T> implements Function<Throwable, Publisher<? extends GameResponse<T>>> {
        @Override
        public Publisher<? extends GameResponse<T>> apply(Throwable throwable) throws Exception {
            //异常类转换
            return Flowable.error(CustomException.handleException(throwable));
        }
    }

    private static class GameResponseFunction<T> implements Function<GameResponse<T>, Publisher<GameResponse<T>>> {
        @Override
        public Publisher<GameResponse<T>> apply(GameResponse<T> response) {
            //返回失败判断
            if (response.code == 20000) {
                //返回成功
                return Flowable.just(response);
            } else {
                //返回数据错误类型
                ApiException exception = new ApiException(response.code, response.message, "", "", "");
                // The result, type and URL are empty because GameResponse carries none of them.
                return Flowable.error(exception);
            }
        }
    }
}
