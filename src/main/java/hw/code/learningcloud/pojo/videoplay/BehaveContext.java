/*
 * Pairs a platform string with a BehaveActivity for a behaviour record's context. Both fields are
 * public, start null, and are read or written directly by the accessors.
 */
package hw.code.learningcloud.pojo.videoplay;

import java.io.Serializable;

public class BehaveContext implements Serializable {
	public BehaveActivity contextActivities;
	public String platform;

	public BehaveActivity getContextActivities() {
		return contextActivities;
	}

	public String getPlatform() {
		return platform;
	}

	public void setContextActivities(BehaveActivity contextActivities) {
		this.contextActivities = contextActivities;
	}

	public void setPlatform(String platform) {
		this.platform = platform;
	}
}
