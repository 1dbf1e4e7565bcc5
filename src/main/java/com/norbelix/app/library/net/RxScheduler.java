/*
 * Helpers that subscribe RxJava work on the IO scheduler and deliver on the Android main thread,
 * and that run a Flowable API call for a BaseView. Each request method applies a response
 * transformer, then the thread switch, then ties the subscription to the view's bindAutoDispose
 * converter when there is one. It then passes the payload to onSuccess and any error to onError.
 * The three request methods differ only in the transformer and in the field that reaches the view:
 * data for game responses, object for the other two.
 */
package com.norbelix.app.library.net;

import com.norbelix.app.library.base.BaseView;
import com.norbelix.app.library.net.response.GameResponse;
import com.norbelix.app.library.net.response.GameResponseTransformerFlowable;
import com.norbelix.app.library.net.response.Response;
import com.norbelix.app.library.net.response.ResponseTransformerFlowable;
import com.norbelix.app.library.net.response.ResponseTransformerFlowable2;

import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import org.reactivestreams.Publisher;

public class RxScheduler {
    /**
     * Flo
     */
    public static <T> FlowableTransformer<T, T> Flo_io_main() {
        return new FlowableTransformer<T, T>() {
            @Override
            public Publisher<T> apply(@NonNull Flowable<T> upstream) {
                return upstream.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

    /**
     * Obs
     */
    public static <T> ObservableTransformer<T, T> Obs_io_main() {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                return upstream.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

    /**
     * A null view takes the unbound branch, and because its callbacks check for null, the result
     * is dropped.
     */
    public static <T> void doFlowableGameRequest(Flowable<GameResponse<T>> flo, final BaseView mView) {
        // The converter is fetched once for this check and again for as().
        if (mView != null && mView.bindAutoDispose() != null) {
            // handleResult is applied upstream of observeOn, so its operators run before results
            // move to the main thread.
            flo.compose(GameResponseTransformerFlowable.<GameResponse<T>>handleResult())
                    .compose(RxScheduler.<GameResponse<T>>Flo_io_main())
                    .as(mView.bindAutoDispose())
                    .subscribe(new Consumer<GameResponse<T>>() {
                        @Override
                        public void accept(GameResponse<T> gameResponse) throws Exception {
                            if (mView != null) {
                                mView.onSuccess(gameResponse.data);
                            }
                        }
                    }, new Consumer() {
                        // Errors from the request, the transformer or the thread switch arrive
                        // here as an Object and are passed unchanged to onError; an exception
                        // thrown by onSuccess is routed here as well.
                        @Override
                        public void accept(Object throwable) throws Exception {
                            if (mView != null) {
                                mView.onError(throwable);
                            }
                        }
                    });
        } else {
            // With no converter, the Disposable from subscribe is discarded, so the request is not
            // cancelled along with the view and runs until it finishes or fails.
            flo.compose(GameResponseTransformerFlowable.<GameResponse<T>>handleResult())
                    .compose(RxScheduler.<GameResponse<T>>Flo_io_main())
                    .subscribe(new Consumer<GameResponse<T>>() {
                        @Override
                        public void accept(GameResponse<T> gameResponse) throws Exception {
                            if (mView != null) {
                                mView.onSuccess(gameResponse.data);
                            }
                        }
                    }, new Consumer() {
                        @Override
                        public void accept(Object throwable) throws Exception {
                            if (mView != null) {
                                mView.onError(throwable);
                            }
                        }
                    });
        }
    }

    /**
     * Deprecated; same flow as doFlowableRequest2, but with ResponseTransformerFlowable.
     */
    @Deprecated
    public static <T> void doFlowableRequest(Flowable<Response<T>> flo, final BaseView mView) {
        if (mView != null && mView.bindAutoDispose() != null) {
            flo.compose(ResponseTransformerFlowable.<Response<T>>handleResult())
                    .compose(RxScheduler.<Response<T>>Flo_io_main())
                    .as(mView.bindAutoDispose())
                    .subscribe(new Consumer<Response<T>>() {
                        @Override
                        public void accept(Response<T> response) throws Exception {
                            if (mView != null) {
                                // Passes only response.object, not the whole Response.
                                mView.onSuccess(response.object);
                            }
                        }
                    }, new Consumer() {
                        @Override
                        public void accept(Object throwable) throws Exception {
                            if (mView != null) {
                                mView.onError(throwable);
                            }
                        }
                    });
        } else {
            // Unbound path: the subscription is not tied to the view's lifecycle.
            flo.compose(ResponseTransformerFlowable.<Response<T>>handleResult())
                    .compose(RxScheduler.<Response<T>>Flo_io_main())
                    .subscribe(new Consumer<Response<T>>() {
                        @Override
                        public void accept(Response<T> response) throws Exception {
                            if (mView != null) {
                                mView.onSuccess(response.object);
                            }
                        }
                    }, new Consumer() {
                        @Override
                        public void accept(Object throwable) throws Exception {
                            if (mView != null) {
                                mView.onError(throwable);
                            }
                        }
                    });
        }

    }

    /**
     * Same as doFlowableRequest, except that ResponseTransformerFlowable2 processes the stream
     * first.
     */
    public static <T> void doFlowableRequest2(Flowable<Response<T>> flo, final BaseView mView) {
        if (mView != null && mView.bindAutoDispose() != null) {
            // The transformer runs before the thread switch, and the converter binds the request
            // to the view's lifecycle.
            flo.compose(ResponseTransformerFlowable2.<Response<T>>handleResult())
                    .compose(RxScheduler.<Response<T>>Flo_io_main())
                    .as(mView.bindAutoDispose())
                    .subscribe(new Consumer<Response<T>>() {
                        @Override
                        public void accept(Response<T> response) throws Exception {
                            if (mView != null) {
                                // The view receives response.object on the main thread.
                                mView.onSuccess(response.object);
                            }
                        }
                    }, new Consumer() {
                        @Override
                        public void accept(Object throwable) throws Exception {
                            // Receives failures from any step, including exceptions thrown by
                            // onSuccess, and passes them to the view as they are.
                            if (mView != null) {
                                mView.onError(throwable);
                            }
                        }
                    });
        } else {
            // Without a converter the request is not bound to the view and keeps running after the
            // view goes away.
            flo.compose(ResponseTransformerFlowable2.<Response<T>>handleResult())
                    .compose(RxScheduler.<Response<T>>Flo_io_main())
                    .subscribe(new Consumer<Response<T>>() {
                        @Override
                        public void accept(Response<T> response) throws Exception {
                            if (mView != null) {
                                mView.onSuccess(response.object);
                            }
                        }
                    }, new Consumer() {
                        @Override
                        public void accept(Object throwable) throws Exception {
                            if (mView != null) {
                                mView.onError(throwable);
                            }
                        }
                    });
        }

    }

}
