/*
 * Holds one behaviour record as a plain serializable bean made of an actor, a verb, an object, a
 * context and a result, plus two text stamps. Every field is public, and each getter or setter
 * only reads or writes it, with no checks. Java serialization of this object also serializes every
 * referenced object, so each of those types must be serializable as well.
 */
package hw.code.learningcloud.pojo.videoplay;

import hw.code.learningcloud.pojo.ActorBean;

import java.io.Serializable;

public class BehaveBean implements Serializable {

	public ActorBean actor;
	public BehaveContext context;
	public BehaveObj object;
	public BehaveResult result;
	/**
	 * stored and timestamp are kept as raw text that nothing here parses or compares. Both stay
	 * null until they are set.
	 */
	public String stored;
	public String timestamp;
	public BehaveVerb verb;

	public ActorBean getActor() {
		return actor;
	}

	public BehaveContext getContext() {
		return context;
	}

	public BehaveObj getObject() {
		return object;
	}

	public BehaveResult getResult() {
		return result;
	}

	public String getStored() {
		return stored;
	}

	public String getTimestamp() {
		return timestamp;
	}

	public BehaveVerb getVerb() {
		return verb;
	}

	public void setActor(ActorBean actor) {
		this.actor = actor;
	}

	public void setContext(BehaveContext context) {
		this.context = context;
	}

	public void setObject(BehaveObj object) {
		this.object = object;
	}

	public void setResult(BehaveResult result) {
		this.result = result;
	}

	public void setStored(String stored) {
		this.stored = stored;
	}

	public void setTimestamp(String timestamp) {
		this.timestamp = timestamp;
	}

	public void setVerb(BehaveVerb verb) {
		this.verb = verb;
	}
}
