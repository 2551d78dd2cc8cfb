/*
 * Pairs an exam plan id with a section id as two public strings. Neither is validated, and both
 * stay null until they are set.
 */
package hw.code.learningcloud.pojo.videoplay;

import java.io.Serializable;

public class ExamDefine implements Serializable {
	public String examPlanId;
	public String sectionId;

	public String getExamPlanId() {
		return examPlanId;
	}

	public String getSectionId() {
		return sectionId;
	}

	public void setExamPlanId(String examPlanId) {
		this.examPlanId = examPlanId;
	}

	public void setSectionId(String sectionId) {
		this.sectionId = sectionId;
	}
}
