/*
 * Presenter whose methods hand the listener and their arguments unchanged, in the same order, to
 * the PracticeRequests call of the same name. Results come back only through that listener.
 */
package com.pelnoren.topstudent.exercise;

import com.norbelix.app.library.base.ApiListener;
import com.norbelix.app.library.base.BasePresenter;
import com.pelnoren.topstudent.api.PracticeRequests;

import java.util.List;

public class ExerciseApi extends BasePresenter {

    //创建练习
    public void getCombinationQuestion(ApiListener listener,Integer sourceType, String chapterIds,Integer subjectId, String chapterName,
                               String knowledgeName,int knowledgeOrSyllabusId, int difficultyVal, List<Integer> bookChapterIds, int classOrSch) {
        // All ten arguments pass straight through with no checks. sourceType and subjectId are
        // boxed Integers, so a null reaches the request layer as it is.
        PracticeRequests.getCombinationQuestion(listener,sourceType,chapterIds,subjectId,chapterName,knowledgeName,knowledgeOrSyllabusId,difficultyVal,bookChapterIds,classOrSch);
    }

    //获取知识点列表
    public void getCombinationQuestionConfig(ApiListener listener,Integer subjectId, Integer gradeId) {
        PracticeRequests.getCombinationQuestionConfig(listener,subjectId,gradeId);

    }

    //获取题目类型列表
    public void getSubjectAndGradeAndStar(ApiListener listener) {
        PracticeRequests.getSubjectAndGradeAndStar(listener);

    }
}
