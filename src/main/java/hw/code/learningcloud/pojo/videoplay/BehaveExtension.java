/*
 * Carries five integer values for a behaviour result's extensions, which are reached through
 * BehaveResult. Each accessor reads or writes its public field as is, with no range checks.
 */
package hw.code.learningcloud.pojo.videoplay;

import java.io.Serializable;

public class BehaveExtension implements Serializable {

	public int currentPosition;
	public int maxPosition;
	public int multipleValue;
	public int previousPosition;
	/**
	 * All five ints default to 0 when unset, so a 0 read back may be a real value or one that was
	 * never written.
	 */
	public int sectionCompleteFlag;

	public int getCurrentPosition() {
		return currentPosition;
	}

	public int getMaxPosition() {
		return maxPosition;
	}

	public int getMultipleValue() {
		return multipleValue;
	}

	public int getPreviousPosition() {
		return previousPosition;
	}

	public int getSectionCompleteFlag() {
		return sectionCompleteFlag;
	}

	public void setCurrentPosition(int currentPosition) {
		this.currentPosition = currentPosition;
	}

	public void setMaxPosition(int maxPosition) {
		this.maxPosition = maxPosition;
	}

	public void setMultipleValue(int multipleValue) {
		this.multipleValue = multipleValue;
	}

	public void setPreviousPosition(int previousPosition) {
		this.previousPosition = previousPosition;
	}

	public void setSectionCompleteFlag(int sectionCompleteFlag) {
		this.sectionCompleteFlag = sectionCompleteFlag;
	}
}
