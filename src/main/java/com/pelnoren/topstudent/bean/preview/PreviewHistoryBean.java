/*
 * Holds a title and two text blocks, one on public-school preview history and one on
 * training-school preview history, exposed through plain getters and setters.
 */
package com.pelnoren.topstudent.bean.preview;

import com.norbelix.app.library.bean.BaseBean;

public class PreviewHistoryBean extends BaseBean {

	/**
	 * publicSchoolPreviewHistory : a.
	 * title : 说明：
	 * trainingSchoolPreviewHistory : b.
	 */

	private String publicSchoolPreviewHistory;
	/**
	 * Each of the three strings stays null until it is set. Code that displays them should allow
	 * for a missing title or body.
	 */
	private String title;
	private String trainingSchoolPreviewHistory;

	public String getPublicSchoolPreviewHistory() {
		return publicSchoolPreviewHistory;
	}

	public String getTitle() {
		return title;
	}

	public String getTrainingSchoolPreviewHistory() {
		return trainingSchoolPreviewHistory;
	}

	public void setPublicSchoolPreviewHistory(String publicSchoolPreviewHistory) {
		this.publicSchoolPreviewHistory = publicSchoolPreviewHistory;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setTrainingSchoolPreviewHistory(String trainingSchoolPreviewHistory) {
		this.trainingSchoolPreviewHistory = trainingSchoolPreviewHistory;
	}
}
