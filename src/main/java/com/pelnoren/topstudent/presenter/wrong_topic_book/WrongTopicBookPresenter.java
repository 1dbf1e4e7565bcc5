/*
 * Issues the wrong-question book's network calls through ExerciseRequests and hands each result to
 * the view layer through public StateLiveData fields. Each load method wraps its arguments in an
 * ApiListener callback. On success, the callback casts the response to the bean that call returns
 * and posts it to the matching field, and some callbacks also post errors there. The four methods
 * that take a BaseView hand it straight to ExerciseRequests, so those results bypass the LiveData
 * fields. A presenter comes either from the Context constructor or from the shared getInstance
 * copy.
 */
package com.pelnoren.topstudent.presenter.wrong_topic_book;

import android.content.Context;
import android.text.TextUtils;

import com.norbelix.app.library.base.ApiListener;
import com.norbelix.app.library.base.BasePresenter;
import com.norbelix.app.library.base.BaseView;
import com.norbelix.app.library.bean.question.AnswerCardBean;
import com.norbelix.app.library.livedata.StateLiveData;
import com.pelnoren.topstudent.api2.ExerciseRequests;
import com.pelnoren.topstudent.bean.wrong_topic_book.AnswerDetailListBean;
import com.pelnoren.topstudent.bean.wrong_topic_book.WrongQuestionCollectBean;
import com.pelnoren.topstudent.bean.wrong_topic_book.WrongQuestionDetailBean;
import com.pelnoren.topstudent.bean.wrong_topic_book.WrongQuestionHomeBean;
import com.pelnoren.topstudent.bean.wrong_topic_book.WrongQuestionHomeSearchListBean;
import com.pelnoren.topstudent.bean.wrong_topic_book.WrongTopicBookAnalysisBean;
import com.pelnoren.topstudent.bean.wrong_topic_book.WrongTopicBookAnswerDetailBean;
import com.pelnoren.topstudent.bean.wrong_topic_book.WrongTopicBookGetDataBean;
import com.pelnoren.topstudent.bean.wrong_topic_book.WrongTopicBookHistoryBean;
import com.pelnoren.topstudent.bean.wrong_topic_book.WrongTopicBookHistorySubjectBean;
import com.pelnoren.topstudent.bean.wrong_topic_book.WrongTopicBookRankBean;

import java.util.HashMap;
import java.util.Map;

/**
 * 错题本
 */

public class WrongTopicBookPresenter extends BasePresenter {

	/**
	 * Each field carries the latest result of one request family; an observer gets whatever the
	 * most recent call posted, so two overlapping calls that feed the same field overwrite each
	 * other. Ranking slots follow the request that fills them: 1 takes the master ranking, 2 the
	 * video-watch ranking and 3 the diligent ranking, from both the plain and the paged loaders.
	 */
	public StateLiveData<WrongTopicBookHistorySubjectBean> wrongTopicHistorySubjectData = new StateLiveData<>();
	public StateLiveData<WrongTopicBookHistoryBean> wrongTopicHistoryData = new StateLiveData<>();
	public StateLiveData<WrongTopicBookAnalysisBean> wrongTopicAnalysisData = new StateLiveData<>();
	public StateLiveData<WrongTopicBookRankBean> wrongTopicBookRankData1 = new StateLiveData<>();
	public StateLiveData<WrongTopicBookRankBean> wrongTopicBookRankData2 = new StateLiveData<>();
	public StateLiveData<WrongTopicBookRankBean> wrongTopicBookRankData3 = new StateLiveData<>();

	/**
	 * Filled only by the loadMyRank…Paged methods, which call the Stu variants of the same three
	 * rankings, using the same 1/2/3 numbering as the fields above.
	 */
	public StateLiveData<WrongTopicBookRankBean> myRankData1 = new StateLiveData<>();
	public StateLiveData<WrongTopicBookRankBean> myRankData2 = new StateLiveData<>();
	public StateLiveData<WrongTopicBookRankBean> myRankData3 = new StateLiveData<>();

	public StateLiveData<WrongQuestionHomeSearchListBean> wrongTopicHomeSearchList = new StateLiveData<>();
	public StateLiveData<WrongQuestionHomeBean> wrongTopicHomeList = new StateLiveData<>();

	public StateLiveData<WrongQuestionCollectBean> wrongTopicCollectList = new StateLiveData<>();
	/**
	 * Holds the Boolean returned by collectWrongQuestion, while cancelWrongCollect just passes on
	 * the untyped response of deleteCollect.
	 */
	public StateLiveData<Boolean> wrongCollect = new StateLiveData<>();
	public StateLiveData<Object> cancelWrongCollect = new StateLiveData<>();

	public StateLiveData<AnswerCardBean> answerDetailData = new StateLiveData<>();
	public StateLiveData<AnswerCardBean> submitAnswerOneData = new StateLiveData<>();
	public StateLiveData<AnswerCardBean> startAnswerData = new StateLiveData<>();
	public StateLiveData<WrongQuestionDetailBean> wrongDetailData = new StateLiveData<>();
	public StateLiveData<Integer> unlockErrorVideoData = new StateLiveData<>();
	public StateLiveData<Object> getUnLock = new StateLiveData<>();
	public StateLiveData<AnswerDetailListBean> getAnswerDetailList = new StateLiveData<>();
	public StateLiveData<WrongTopicBookAnswerDetailBean> getAnswerDetail = new StateLiveData<>();


	/**
	 * The stored context is what every ApiListener(context) and finishLoadingInContext(context)
	 * call in this class receives.
	 */
	public WrongTopicBookPresenter(Context context) {
		this.context = context;
	}

	/**
	 * Shared copy handed out by getInstance.
	 */
	private static WrongTopicBookPresenter instance;

	public WrongTopicBookPresenter() {
	}

	/**
	 * The null check is repeated inside the class lock, so threads that race on the first call
	 * still create only one instance, and later calls skip the lock. That instance comes from the
	 * no-argument constructor, which does not assign context, so its listeners get whatever the
	 * inherited field already holds.
	 */
	public static WrongTopicBookPresenter getInstance() {
		if (instance == null) {
			synchronized (WrongTopicBookPresenter.class) {
				if (instance == null) {
					instance = new WrongTopicBookPresenter();
				}
			}
		}
		return instance;
	}

	/**
	 * 获取错题报告
	 */
	public void getWrongTopicAnalysis(long id,int period,String chapters) {
		// The overloaded ApiListener(context) is used here, and the success path ends the loading
		// state for that context before publishing the report.
		ExerciseRequests.getLearningAnalysis(new ApiListener(context) {
			@Override
			public void onError(Object response) {
				// The error reaches observers before the base handler runs, whereas several other
				// callbacks in this class call super.onError first.
				wrongTopicAnalysisData.postError((Throwable) response);
				super.onError(response);
			}

			@Override
			public void onSuccess(Object o) {
				finishLoadingInContext(context);
				wrongTopicAnalysisData.postData((WrongTopicBookAnalysisBean) o);
			}
		},  id,period, chapters);
	}
	/**
	 *
	 * @param abilityCode 能力的代码，为 -1 时不传
	 * @param difficulty 难度
	 * @param endWrongTime 结束错误时间
	 * @param startWrongTime 开始错误时间
	 * @param limit 每页条数
	 * @param page 页码
	 * @param period 时段
	 * @param subjectId 科目ID
	 * @param type 分类
	 * @param year 年份
	 */
	public void loadWrongQuestionHome(long abilityCode,
									  String difficulty,
									  String endWrongTime,
									  String startWrongTime,
									  int limit,
									  int page,
									  long period,
									  long subjectId,
									  long type,
									  long year) {
		// Optional filters are left out of the request rather than sent blank. abilityCode is
		// dropped when it is -1, and each time bound is dropped when TextUtils.isEmpty finds it
		// null or "". For example, abilityCode -1 with both times "" yields seven keys:
		// difficulty, limit, page, period, subjectId, type and year. difficulty is always put,
		// even when null.
		Map<String, String> params = new HashMap<>();
		if (abilityCode != -1) {
			params.put("abilityCode", String.valueOf(abilityCode));
		}
		if (!TextUtils.isEmpty(endWrongTime)) {
			params.put("endWrongTime", endWrongTime);
		}
		if (!TextUtils.isEmpty(startWrongTime)) {
			params.put("startWrongTime", startWrongTime);
		}
		params.put("difficulty", difficulty);
		params.put("limit", String.valueOf(limit));
		params.put("page", String.valueOf(page));
		params.put("period", String.valueOf(period));
		params.put("subjectId", String.valueOf(subjectId));
		params.put("type", String.valueOf(type));
		params.put("year", String.valueOf(year));
		ExerciseRequests.getWrongQuestionList(new ApiListener() {
			@Override
			public void onError(Object response) {
				super.onError(response);
				wrongTopicHomeList.postError((Throwable) response);
			}

			@Override
			public void onSuccess(Object response) {
				WrongQuestionHomeBean bean = (WrongQuestionHomeBean) response;
				// The requested subjectId is copied onto the response bean before posting, so an
				// observer can tell which subject the page was loaded for.
				bean.subjectId = subjectId;
				wrongTopicHomeList.postData(bean);
			}
		}, params);
	}

	public void loadWrongQuestionHomeSearchList() {
		// Sends no parameters, and both the parsed list and any failure are published to
		// wrongTopicHomeSearchList.
		ExerciseRequests.searchWrongQuestions(new ApiListener() {
			@Override
			public void onError(Object response) {
				super.onError(response);
				wrongTopicHomeSearchList.postError((Throwable) response);
			}

			@Override
			public void onSuccess(Object response) {
				WrongQuestionHomeSearchListBean wrongQuestionHomeSearch = (WrongQuestionHomeSearchListBean) response;
				wrongTopicHomeSearchList.postData(wrongQuestionHomeSearch);
			}
		});
	}

	public void cancelWrongCollect(long id) {
		// Only success is overridden, so a failed delete posts nothing to cancelWrongCollect and
		// is handled by the base ApiListener alone.
		ExerciseRequests.deleteCollect(new ApiListener() {
			@Override
			public void onSuccess(Object o) {
				finishLoadingInContext(context);
				cancelWrongCollect.postData(o);
			}
		}, id);
	}
	public void loadWrongTopicRankThird() {
		// Posts to wrongTopicBookRankData3, the same field the paged diligent loader fills, so
		// whichever answer arrives last is what observers see.
		ExerciseRequests.getDiligentWrongQuestionRankingList(new ApiListener(context) {
			@Override
			public void onSuccess(Object o) {
				finishLoadingInContext(context);
				wrongTopicBookRankData3.postData((WrongTopicBookRankBean) o);
			}
		});
	}

	public void loadWrongTopicHistorySubject() {
		// The error is posted before the base handler runs; success publishes the subject list
		// without any loading-state call.
		ExerciseRequests.getLearningAnalysisSubject(new ApiListener() {
			@Override
			public void onError(Object response) {
				wrongTopicHistorySubjectData.postError((Throwable) response);
				super.onError(response);
			}

			@Override
			public void onSuccess(Object response) {
				wrongTopicHistorySubjectData.postData((WrongTopicBookHistorySubjectBean) response);

			}
		});
	}
	public void loadWrongTopicRankFirst() {
		// Unpaged master ranking, delivered to wrongTopicBookRankData1 like its paged counterpart.
		ExerciseRequests.getMasterWrongQuestionRankingList(new ApiListener(context) {
			@Override
			public void onSuccess(Object o) {
				finishLoadingInContext(context);
				wrongTopicBookRankData1.postData((WrongTopicBookRankBean) o);
			}
		});
	}
	public void loadWrongTopicRankThirdPaged(int subjectId, int searchResult, int page, int limit) {
		// The paged loaders pass subjectId, searchResult, page and limit to ExerciseRequests in
		// that order and override only success.
		ExerciseRequests.fetchNewDiligentRanking(new ApiListener(context) {
			@Override
			public void onSuccess(Object o) {
				finishLoadingInContext(context);
				wrongTopicBookRankData3.postData((WrongTopicBookRankBean) o);
			}
		}, subjectId, searchResult, page, limit);
	}

	public void loadWrongTopicRankFirstPaged(int subjectId, int searchResult, int page, int limit) {
		ExerciseRequests.fetchNewMasterRanking(new ApiListener(context) {
			@Override
			public void onSuccess(Object o) {
				finishLoadingInContext(context);
				wrongTopicBookRankData1.postData((WrongTopicBookRankBean) o);
			}
		}, subjectId, searchResult, page, limit);
	}

	public void loadWrongTopicRankSecondPaged(int subjectId, int searchResult, int page, int limit) {
		ExerciseRequests.fetchNewVideoWatchRanking(new ApiListener(context) {
			@Override
			public void onSuccess(Object o) {
				finishLoadingInContext(context);
				wrongTopicBookRankData2.postData((WrongTopicBookRankBean) o);
			}
		}, subjectId, searchResult, page, limit);
	}
	public void loadMyRankThirdPaged(int subjectId, int searchResult, int page, int limit) {
		// Same arguments as the class-wide paged rankings, but the Stu request is used and the
		// result goes to myRankData3.
		ExerciseRequests.fetchStuNewDiligentRanking(new ApiListener(context) {
			@Override
			public void onSuccess(Object o) {
				finishLoadingInContext(context);
				myRankData3.postData((WrongTopicBookRankBean) o);
			}
		}, subjectId, searchResult, page, limit);
	}

	public void loadMyRankFirstPaged(int subjectId, int searchResult, int page, int limit) {
		// The student's own master ranking is posted to myRankData1.
		ExerciseRequests.fetchStuNewMasterRanking(new ApiListener(context) {
			@Override
			public void onSuccess(Object o) {
				finishLoadingInContext(context);
				myRankData1.postData((WrongTopicBookRankBean) o);
			}
		}, subjectId, searchResult, page, limit);
	}

	public void loadMyRankSecondPaged(int subjectId, int searchResult, int page, int limit) {
		// The student's own video-watch ranking is posted to myRankData2.
		ExerciseRequests.fetchStuNewVideoWatchRanking(new ApiListener(context) {
			@Override
			public void onSuccess(Object o) {
				finishLoadingInContext(context);
				myRankData2.postData((WrongTopicBookRankBean) o);
			}
		}, subjectId, searchResult, page, limit);
	}

	public void loadWrongTopicRankSecond() {
		// Unpaged video-watch ranking, sharing wrongTopicBookRankData2 with
		// loadWrongTopicRankSecondPaged.
		ExerciseRequests.getVideoWatchWrongQuestionRankingList(new ApiListener(context) {
			@Override
			public void onSuccess(Object o) {
				finishLoadingInContext(context);
				wrongTopicBookRankData2.postData((WrongTopicBookRankBean) o);
			}
		});
	}

	/**
	 * 答案详情
	 *
	 * @param id 列表项ID
	 */
	public void loadAnswerDetail(long id) {
		// Only success is handled; a failure leaves getAnswerDetail unchanged.
		ExerciseRequests.getAnswerDetail(new ApiListener() {
			@Override
			public void onSuccess(Object o) {
				getAnswerDetail.postData((WrongTopicBookAnswerDetailBean) o);
			}
		}, id);
	}

	/**
	 * 答案详情列表
	 */
	public void loadAnswerDetailList(String  startTime ,
									 String endTime,int subjectId , int limit , int page) {
		// All five keys are always sent; startTime and endTime go in as given, null included,
		// unlike the filtered keys in loadWrongQuestionHome.
		Map<String, String> map = new HashMap<>();
		map.put("startTime", startTime);
		map.put("endTime", endTime);
		map.put("subjectId", String.valueOf(subjectId));
		map.put("limit", String.valueOf(limit));
		map.put("page", String.valueOf(page));
		ExerciseRequests.getAnswerDetailList(new ApiListener() {
			@Override
			public void onError(Object response) {
				super.onError(response);
				getAnswerDetailList.postError((Throwable) response);
			}

			@Override
			public void onSuccess(Object o) {
				getAnswerDetailList.postData((AnswerDetailListBean) o);
			}
		}, map);
	}

	public void loadWrongCollect(long paperId) {
		// The response is cast to Boolean before posting, so the call is expected to return a
		// Boolean.
		ExerciseRequests.collectWrongQuestion(new ApiListener() {
			@Override
			public void onSuccess(Object o) {
				finishLoadingInContext(context);
				wrongCollect.postData((Boolean) o);
			}
		}, paperId);
	}

	public void loadWrongCollectList(int page, int limit, long type) {
		// Paging arguments are passed as page, limit, type, the reverse of the limit-then-page
		// order used by the rank loaders.
		ExerciseRequests.showCollect(new ApiListener() {
			@Override
			public void onError(Object response) {
				super.onError(response);
				wrongTopicCollectList.postError((Throwable) response);
			}

			@Override
			public void onSuccess(Object o) {
				wrongTopicCollectList.postData((WrongQuestionCollectBean)o);
			}
		}, page, limit, type);
	}

	public void loadWrongDetail(long paperId) {
		// Publishes the detail bean on success; failures post nothing to wrongDetailData.
		ExerciseRequests.getWrongQuestionDetail(new ApiListener() {
			@Override
			public void onSuccess(Object o) {
				wrongDetailData.postData((WrongQuestionDetailBean) o);
			}
		}, paperId);
	}

	public void deleteWrongTopic(int paperId) {
		ExerciseRequests.getAnswerStatistics(new ApiListener() {
			@Override
			public void onSuccess(Object o) {
			}
		}, paperId);
	}

	public void loadWrongTopicHistory(int type) {
		// Errors reach wrongTopicHistoryData after the base handler; on success the response is
		// cast before loading ends, so a wrong type fails before finishLoadingInContext runs.
		ExerciseRequests.getLearningAnalysisHistory(new ApiListener(context) {

			@Override
			public void onError(Object response) {
				super.onError(response);
				wrongTopicHistoryData.postError((Throwable) response);
			}

			@Override
			public void onSuccess(Object response) {
				WrongTopicBookHistoryBean wrongTopicBookHistoryBean = (WrongTopicBookHistoryBean) response;
				finishLoadingInContext(context);
				wrongTopicHistoryData.postData(wrongTopicBookHistoryBean);
			}
		}, type);
	}

	public void loadWrongTopicBase(BaseView baseView) {
		// Forwards the view directly, so the result is delivered to that BaseView instead of a
		// LiveData field here.
		ExerciseRequests.hasRankReward(baseView);
	}

	public void loadWrongTopicByParams(BaseView baseView, long id, String createTime, long offset) {
		// id, createTime and offset are passed through unchanged with the view.
		ExerciseRequests.getPointsCheats(baseView, id, createTime, offset);
	}

	public void loadWrongTopicExtra(BaseView baseView) {
		// Forwarded to the view with no arguments.
		ExerciseRequests.searchRankingList(baseView);
	}

	public void loadWrongTopicSummary(BaseView baseView) {
		// Forwarded to the view with no arguments.
		ExerciseRequests.receiveReward(baseView);
	}

	public void startAnswer(WrongTopicBookGetDataBean params) {
		// The whole params bean is sent as the request body, and the returned answer card is
		// published to startAnswerData.
		ExerciseRequests.startAnswer(new ApiListener(context) {

			@Override
			public void onSuccess(Object response) {
				finishLoadingInContext(context);
				startAnswerData.postData((AnswerCardBean) response);
			}
		}, params);
	}

	public void submitAnswerOne(int topicId, int index, int result, String itemId ,long backgroundId) {
		// An error reaches submitAnswerOneData before the base handler; success posts the updated
		// answer card without a loading-state call.
		ExerciseRequests.submitAnswer(new ApiListener() {
			@Override
			public void onError(Object response) {
				submitAnswerOneData.postError((Throwable) response);
				super.onError(response);
			}

			@Override
			public void onSuccess(Object response) {
				submitAnswerOneData.postData((AnswerCardBean)response);

			}
		},  topicId, index, result, itemId,backgroundId);
	}

	public void unlockErrorVideo(int paperId, int num) {
		// The Integer response is posted to unlockErrorVideoData; failures post nothing.
		ExerciseRequests.unlockErrorVideo(new ApiListener() {
			@Override
			public void onSuccess(Object o) {
				unlockErrorVideoData.postData((Integer) o);
			}
		}, paperId, num);
	}

}
