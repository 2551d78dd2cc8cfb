/*
 * Represents one node of a course directory that can nest. Each node has its own sections list of
 * the same type, so the nodes form a tree of any depth. Besides the id, title, order and resource
 * fields, a node carries integer click and lock values and a text selection flag. It also supplies
 * the layout id item_dir for display.
 */
package hw.code.learningcloud.pojo.videoplay;

import hw.code.HiTrainingAcademy.R;

import java.io.Serializable;
import java.util.List;

import tellh.com.recyclertreeview_lib.LayoutItemType;

public class CatagoryBean implements Serializable, LayoutItemType {

	public int clickType;
	public String courseIndexPath;
	public String id;
	public int openLock;
	public int order;
	public String resourceId;
	public String resourceType;
	public String sectionId;
	/**
	 * sections holds child nodes of this same class. A leaf can have a null list, which is the
	 * default, or an empty one, so code that walks the tree must handle both before it recurses.
	 */
	public List<CatagoryBean> sections;
	public String selFlag;
	public String title;
	public String type;

	public int getClickType() {
		return clickType;
	}

	public String getCourseIndexPath() {
		return courseIndexPath;
	}

	public String getId() {
		return id;
	}

	public int getOpenLock() {
		return openLock;
	}

	public int getOrder() {
		return order;
	}

	public String getResourceId() {
		return resourceId;
	}

	public String getResourceType() {
		return resourceType;
	}

	public String getSectionId() {
		return sectionId;
	}

	public List<CatagoryBean> getSections() {
		return sections;
	}

	public String getSelFlag() {
		return selFlag;
	}

	public String getTitle() {
		return title;
	}

	public String getType() {
		return type;
	}

	public void setClickType(int clickType) {
		this.clickType = clickType;
	}

	public void setCourseIndexPath(String courseIndexPath) {
		this.courseIndexPath = courseIndexPath;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setOpenLock(int openLock) {
		this.openLock = openLock;
	}

	public void setOrder(int order) {
		this.order = order;
	}

	public void setResourceId(String resourceId) {
		this.resourceId = resourceId;
	}

	public void setResourceType(String resourceType) {
		this.resourceType = resourceType;
	}

	public void setSectionId(String sectionId) {
		this.sectionId = sectionId;
	}

	public void setSections(List<CatagoryBean> sections) {
		this.sections = sections;
	}

	public void setSelFlag(String selFlag) {
		this.selFlag = selFlag;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setType(String type) {
		this.type = type;
	}

	/**
	 * Always returns the same layout resource, so every node is drawn with item_dir whatever its
	 * depth or type.
	 */
	@Override
	public int getLayoutId() {
		return R.layout.item_dir;
	}
}
