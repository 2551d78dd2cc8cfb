/*
 * Gathers the string keys under which pages put and read intent extras, fragment arguments and
 * event-bus tags. A sender and a reader agree only when their accessors return equal strings. Many
 * accessors whose names point to different things share one literal, so two values put through
 * them into one Intent or Bundle collide and only the last one survives. No state is kept: each
 * call returns a fixed literal, and the nested class's instances exist only as a way to reach the
 * static methods.
 */
package app.storage;

/**
 * Keys of the app's intent extras, fragment arguments and EventBusBean tags. Senders and readers
 * of one extra often name it through different accessors; every accessor of one extra returns the
 * same string (for example getWebDataKey, webData, getWebData and dataKey all give "webData", the
 * key WebActivity reads with webDataKey). The accessors are static; the intentKeys and Companion
 * fields reach the same accessors through an instance, as some callers write them.
 */
public final class ExtraKeys {

    /**
     * Callers can write ExtraKeys.intentKeys.getUrl(). Java picks a static method from the
     * declared type and ignores the object, so any IntentKeys instance, or even null, yields the
     * same string.
     */
    public static final IntentKeys intentKeys = new IntentKeys();
    /**
     * A second route to the same static accessors. It holds a different object from intentKeys,
     * but because every accessor is static and has no state, both fields return identical keys.
     */
    public static final IntentKeys Companion = new IntentKeys();

    /**
     * ExtraKeys only carries the two static fields, so it is never instantiated.
     */
    private ExtraKeys() {
    }

    /**
     * Each accessor takes no parameters and returns a string literal. Two accessors that return
     * equal text therefore name the same Bundle slot, whatever their names suggest.
     */
    public static final class IntentKeys {

        /**
         * A third instance route, reached as ExtraKeys.IntentKeys.Companion. It is created when
         * the nested class is first initialised, which already happens while ExtraKeys builds its
         * own two fields.
         */
        public static final IntentKeys Companion = new IntentKeys();

        /**
         * Although private, ExtraKeys can still call it, because Java lets an enclosing class use
         * a nested class's private constructor; that is how intentKeys and the outer Companion are
         * built.
         */
        private IntentKeys() {
        }

        public static String getArticleScopeId() {
            return "articleScopeId";
        }

        public static String assessmentTypeKey() {
            return "assessmentType";
        }

        public static String getCancelReasonKey() {
            return "cancelReason";
        }

        /**
         * Shares "cancelReason" with getCancelReasonKey, so a reason put under either name is read
         * under the other.
         */
        public static String getCancelRnKey() {
            return "cancelReason";
        }

        public static String classId() {
            return "classId";
        }

        public static String classIdKey() {
            return "classId";
        }

        public static String getClassId() {
            return "classId";
        }

        public static String getClassIdKey() {
            return "classId";
        }

        /**
         * This accessor and getKey, getKeywordKey and getSourceIdKey below it return "classId",
         * the same as the four class id accessors above. A keyword and a class id put through them
         * into one Intent leave only the value put last.
         */
        public static String getClassTypeKey() {
            return "classId";
        }

        public static String getKey() {
            return "classId";
        }

        public static String getKeywordKey() {
            return "classId";
        }

        public static String getSourceIdKey() {
            return "classId";
        }

        public static String classItemKey() {
            return "classItem";
        }

        public static String getClassItem() {
            return "classItem";
        }

        public static String getClassItemKey() {
            return "classItem";
        }

        public static String getClassPlanIdKey() {
            return "classPlanId";
        }

        public static String getCommunicationId() {
            return "communicationId";
        }

        public static String getContentIndex() {
            return "contentIndex";
        }

        public static String getCourseBeanKey() {
            return "courseBean";
        }

        public static String courseIdKey() {
            return "courseId";
        }

        /**
         * The "courseId" group runs from courseIdKey down to trainPlanConfigIdKey. It includes the
         * content, exam course, plan, plan config and training plan id accessors, so all of them
         * read and write one slot.
         */
        public static String getContentIdKey() {
            return "courseId";
        }

        public static String getCourseId() {
            return "courseId";
        }

        public static String getCourseIdKey() {
            return "courseId";
        }

        public static String getExamCourseIdKey() {
            return "courseId";
        }

        public static String getPlanConfigIdKey() {
            return "courseId";
        }

        public static String getPlanIdKey() {
            return "courseId";
        }

        public static String getTrainPlanConfigIdKey() {
            return "courseId";
        }

        /**
         * Returns "courseId", not "trainingId". getTrainingIdKey further down gives "trainingId",
         * so a value put through one of the two is not found through the other.
         */
        public static String getTrainingPlanIdKey() {
            return "courseId";
        }

        public static String key() {
            return "courseId";
        }

        public static String keyCourseId() {
            return "courseId";
        }

        public static String trainPlanConfigId() {
            return "courseId";
        }

        public static String trainPlanConfigIdKey() {
            return "courseId";
        }

        public static String getCourseIndexPath() {
            return "courseIndexPath";
        }

        public static String getCourseIndexPathKey() {
            return "courseIndexPath";
        }

        public static String getCourseTypeKey() {
            return "courseType";
        }

        public static String getExcCourseType() {
            return "courseType";
        }

        /**
         * Returns "courseType", like the two accessors above it. sourceTypeKey and sourceType
         * further down return "sourceType", so these two similar names reach different slots.
         */
        public static String getSourceTypeKey() {
            return "courseType";
        }

        public static String getCoursewareId() {
            return "coursewareId";
        }

        public static String getCoursewareIdKey() {
            return "coursewareId";
        }

        public static String getEditableKey() {
            return "editable";
        }

        /**
         * Shares "editable" with getEditableKey, so a return flag and an editable flag cannot
         * travel together in one Intent.
         */
        public static String getReturnFlagKey() {
            return "editable";
        }

        public static String endTimeKey() {
            return "endTime";
        }

        public static String getEndTimeKey() {
            return "endTime";
        }

        public static String getExamEndTimeKey() {
            return "endTime";
        }

        public static String keyEndTime() {
            return "endTime";
        }

        public static String getEntranceKey() {
            return "entrance";
        }

        public static String getEntryTypeKey() {
            return "entryType";
        }

        public static String errorModeKey() {
            return "errorMode";
        }

        public static String getExamCategoryKey() {
            return "examCategory";
        }

        /**
         * Returns "sceneId", the same as keyExamId, sceneIdKey and getExamSceneIdKey. This slot
         * differs from "examPlanId", which examPlanIdKey and getExamPlanIdKey use.
         */
        public static String getExamIdKey() {
            return "sceneId";
        }

        public static String keyExamId() {
            return "sceneId";
        }

        public static String examModeKey() {
            return "examMode";
        }

        public static String getExamModeKey() {
            return "examMode";
        }

        public static String keyExamMode() {
            return "examMode";
        }

        public static String getExamNameKey() {
            return "examName";
        }

        public static String getExamNoKey() {
            return "examNo";
        }

        /**
         * beanKey, examPlanKey and planKey give "examPlan". The id accessors further down give
         * "examPlanId", so a plan bean and its id can be put side by side without colliding.
         */
        public static String beanKey() {
            return "examPlan";
        }

        public static String examPlanKey() {
            return "examPlan";
        }

        public static String planKey() {
            return "examPlan";
        }

        public static String examPlanIdKey() {
            return "examPlanId";
        }

        public static String getExamPlanIdKey() {
            return "examPlanId";
        }

        public static String keyExamTitle() {
            return "examTitle";
        }

        /**
         * Shares "examMode" with examModeKey, getExamModeKey and keyExamMode above.
         */
        public static String getExamTypeFlagKey() {
            return "examMode";
        }

        public static String getExt5() {
            return "ext5";
        }

        /**
         * The "from" group runs from activeTypeKey down to shareModeKey. Login, member page, page
         * mode and share mode values all use this one slot, so only one of them fits in an Intent
         * at a time.
         */
        public static String activeTypeKey() {
            return "from";
        }

        public static String fromKey() {
            return "from";
        }

        public static String getFrom() {
            return "from";
        }

        public static String getFromTypeKey() {
            return "from";
        }

        public static String getMemberPageKey() {
            return "from";
        }

        public static String loginKey() {
            return "from";
        }

        public static String pageModeKey() {
            return "from";
        }

        public static String shareMode() {
            return "from";
        }

        public static String shareModeKey() {
            return "from";
        }

        public static String getImagePathKey() {
            return "imagePath";
        }

        public static String getMessageKey() {
            return "message";
        }

        /**
         * getNoteKey, getVideoNoteKey and noteBeanKey give "note". getNoteTitleKey gives
         * "noteTitle", so a note and its title stay apart.
         */
        public static String getNoteKey() {
            return "note";
        }

        public static String getVideoNoteKey() {
            return "note";
        }

        public static String noteBeanKey() {
            return "note";
        }

        public static String getNoteTitleKey() {
            return "noteTitle";
        }

        public static String originalValueKey() {
            return "originalValue";
        }

        /**
         * pageTypeKey, saveTypeKey and typeKey give "pageType". getPageType, pageType and
         * getTypeKey further down give "type", so typeKey and getTypeKey reach different slots.
         */
        public static String pageTypeKey() {
            return "pageType";
        }

        public static String saveTypeKey() {
            return "pageType";
        }

        public static String typeKey() {
            return "pageType";
        }

        public static String getParentIdKey() {
            return "parentId";
        }

        /**
         * Every park and train location accessor from here through trainLocationIdKey returns
         * "parkId".
         */
        public static String getLocationIdKey() {
            return "parkId";
        }

        public static String getParkIdKey() {
            return "parkId";
        }

        public static String getTrainLocationIdKey() {
            return "parkId";
        }

        public static String parkId() {
            return "parkId";
        }

        public static String trainLocationIdKey() {
            return "parkId";
        }

        public static String getReportType() {
            return "reportType";
        }

        public static String reportTypeKey() {
            return "reportType";
        }

        /**
         * Shares "result" with getResultKey and resultValueKey. The three resultRequired accessors
         * use their own "resultRequired" slot.
         */
        public static String getEmailOrPhoneResultKey() {
            return "result";
        }

        public static String getResultKey() {
            return "result";
        }

        public static String resultValueKey() {
            return "result";
        }

        public static String getResultRequired() {
            return "resultRequired";
        }

        public static String resultRequired() {
            return "resultRequired";
        }

        public static String resultRequiredKey() {
            return "resultRequired";
        }

        public static String sceneKey() {
            return "scene";
        }

        public static String getExamSceneIdKey() {
            return "sceneId";
        }

        public static String sceneIdKey() {
            return "sceneId";
        }

        public static String getScoreKey() {
            return "score";
        }

        public static String getExamSectionIdKey() {
            return "sectionId";
        }

        public static String getSectionIdKey() {
            return "sectionId";
        }

        public static String keySectionId() {
            return "sectionId";
        }

        public static String sectionIdKey() {
            return "sectionId";
        }

        public static String getSelectTypeKey() {
            return "selectType";
        }

        /**
         * Returns "selectedTab", not "from" like fromKey. It shares that slot with
         * getSelectedTabKey, getTabKey and myLearningIndexKey.
         */
        public static String fromType() {
            return "selectedTab";
        }

        public static String getSelectedTabKey() {
            return "selectedTab";
        }

        public static String getTabKey() {
            return "selectedTab";
        }

        public static String myLearningIndexKey() {
            return "selectedTab";
        }

        /**
         * Returns "shareContent", the same as shareContentKey; name below likewise gives
         * "shareTitle".
         */
        public static String description() {
            return "shareContent";
        }

        public static String shareContentKey() {
            return "shareContent";
        }

        public static String name() {
            return "shareTitle";
        }

        public static String shareTitleKey() {
            return "shareTitle";
        }

        public static String getShareTypeKey() {
            return "shareType";
        }

        public static String shareTypeKey() {
            return "shareType";
        }

        /**
         * Returns "source". getSourceKey further down returns "targetId", so the two accessors are
         * not interchangeable.
         */
        public static String sourceKey() {
            return "source";
        }

        public static String sourceType() {
            return "sourceType";
        }

        public static String sourceTypeKey() {
            return "sourceType";
        }

        /**
         * Returns "tabIndex", a slot separate from the "selectedTab" slot that getTabKey uses.
         */
        public static String getTabIndexKey() {
            return "tabIndex";
        }

        /**
         * The "targetId" group runs from activateCodeKey down to noteFlagKey. Activation codes,
         * note modes and the extra, source and id accessors all share this slot.
         */
        public static String activateCodeKey() {
            return "targetId";
        }

        public static String activeCodeKey() {
            return "targetId";
        }

        public static String getExtraKey() {
            return "targetId";
        }

        public static String getNoteModeKey() {
            return "targetId";
        }

        public static String getSourceKey() {
            return "targetId";
        }

        public static String getTargetId() {
            return "targetId";
        }

        public static String idKey() {
            return "targetId";
        }

        public static String noteFlagKey() {
            return "targetId";
        }

        public static String getTitle() {
            return "title";
        }

        public static String getTitleKey() {
            return "title";
        }

        public static String title() {
            return "title";
        }

        public static String trainBeanKey() {
            return "trainBean";
        }

        public static String getTrainingIdKey() {
            return "trainingId";
        }

        /**
         * getBindTypeKey, getPageType, getTypeKey, modeKey and pageType all return "type".
         */
        public static String getBindTypeKey() {
            return "type";
        }

        public static String getPageType() {
            return "type";
        }

        public static String getTypeKey() {
            return "type";
        }

        public static String modeKey() {
            return "type";
        }

        public static String pageType() {
            return "type";
        }

        /**
         * Live, share and web URL accessors, down to urlKey, all return "url", so one Intent
         * carries a single URL.
         */
        public static String getLiveUrlKey() {
            return "url";
        }

        public static String getShareUrlKey() {
            return "url";
        }

        public static String getUrl() {
            return "url";
        }

        public static String getUrlKey() {
            return "url";
        }

        public static String getWebUrlKey() {
            return "url";
        }

        public static String shareUrlKey() {
            return "url";
        }

        public static String url() {
            return "url";
        }

        public static String urlKey() {
            return "url";
        }

        /**
         * Returns "value", the same as getValueKey. getEmailOrPhoneResultKey returns "result", so
         * the input and its result stay apart.
         */
        public static String getEmailOrPhoneKey() {
            return "value";
        }

        public static String getValueKey() {
            return "value";
        }

        public static String dataKey() {
            return "webData";
        }

        public static String getWebData() {
            return "webData";
        }

        public static String getWebDataKey() {
            return "webData";
        }

        public static String webData() {
            return "webData";
        }

        public static String webDataKey() {
            return "webData";
        }

        /**
         * Returns "webType", separate from the "webData" slot above it.
         */
        public static String getWebTypeKey() {
            return "webType";
        }

        /**
         * From here on the strings are EventBusBean tags in snake case rather than extra keys.
         * getFinishTag and getNoteModifiedTag both give "note_modified", so a tag compared by
         * equals matches under either name.
         */
        public static String getFinishTag() {
            return "note_modified";
        }

        public static String getNoteModifiedTag() {
            return "note_modified";
        }

        public static String getPaintImageTag() {
            return "paint_image";
        }

        /**
         * Returns "paint_image", the same as getPaintImageTag.
         */
        public static String getUserInfo() {
            return "paint_image";
        }

        public static String getBookMarkTag() {
            return "refresh_bookmark";
        }

        public static String getRefreshBookmark() {
            return "refresh_bookmark";
        }

        /**
         * getCancelCollectTag, getCollectNoteTag, getNoteDeleteTag and getNoteSavedOtherTag all
         * return "refresh_collect_notes".
         */
        public static String getCancelCollectTag() {
            return "refresh_collect_notes";
        }

        public static String getCollectNoteTag() {
            return "refresh_collect_notes";
        }

        public static String getNoteDeleteTag() {
            return "refresh_collect_notes";
        }

        public static String getNoteSavedOtherTag() {
            return "refresh_collect_notes";
        }

        /**
         * Returns "refresh_discuss", like getRefreshDiscuss and getTag. getEventTag below returns
         * "refresh_my_notes", so getEventKey and getEventTag do not match each other.
         */
        public static String getEventKey() {
            return "refresh_discuss";
        }

        public static String getRefreshDiscuss() {
            return "refresh_discuss";
        }

        public static String getTag() {
            return "refresh_discuss";
        }

        public static String getEventTag() {
            return "refresh_my_notes";
        }

        public static String getMyNoteDeleteTag() {
            return "refresh_my_notes";
        }

        /**
         * Returns "refresh_my_notes", whereas getNoteSavedOtherTag returns
         * "refresh_collect_notes". A tag posted under one therefore does not equal the other.
         */
        public static String getNoteSavedTag() {
            return "refresh_my_notes";
        }
    }
}
