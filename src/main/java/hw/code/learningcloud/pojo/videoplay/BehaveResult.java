/*
 * Wraps a single BehaveExtension for a behaviour record. The field is public and stays null until
 * it is set.
 */
package hw.code.learningcloud.pojo.videoplay;

import java.io.Serializable;

public class BehaveResult implements Serializable {

	public BehaveExtension extensions;

	public BehaveExtension getExtensions() {
		return extensions;
	}

	public void setExtensions(BehaveExtension extensions) {
		this.extensions = extensions;
	}
}
