/*
 * Holds one train plan or activity record as public mutable fields, each of which also has a
 * getter and setter, and defines the natural ordering that Collections.sort and sorted collections
 * apply to these records. The ordering reads only startTime and then timePeriod, comparing them as
 * plain strings with nulls first. Every other field is stored and returned without being checked
 * or interpreted. The class is Serializable and declares no serialVersionUID, so its serialized
 * form is tied to its exact field set.
 */
package hw.code.learningcloud.pojo;

import android.util.Log;

import java.io.Serializable;

/**
 * Implements the raw Comparable type, so compareTo receives Object and has to check its argument
 * itself. equals and hashCode are not overridden, so two distinct beans with the same startTime
 * and timePeriod compare as 0 yet are unequal. A TreeSet or TreeMap using this ordering would keep
 * only one of them.
 */
public class TrainPlanBean implements Serializable, Comparable {

    /**
     * These fields are filled only by assignment or their setters. The int flags delFlag and
     * disableFlag default to 0 when never assigned, and that cannot be told apart from an explicit
     * 0.
     */
    public String category;
    public String createdBy;
    public String creationDate;
    public String dataOwner;
    public String dataSubject;
    public int delFlag;
    public String description;
    public int disableFlag;
    /**
     * id is separate from trainPlanId, activityId and sourceId; the class never copies one into
     * another, so each must be filled on its own.
     */
    public String id;
    public String lastUpdateDate;
    public String lastUpdatedBy;
    public String nameCn;
    public String nameEn;
    public String planName;
    public String remark;
    public String source;
    public String tenantId;
    public String tenantType;
    public String trainPlanCode;
    public String trainer;

    /**
     * dateOnly and week are plain strings; nothing here derives week from dateOnly or checks that
     * they agree.
     */
    public String dateOnly;
    /**
     * startEntryDay and endEntryDay are ints defaulting to 0, and no code here keeps startEntryDay
     * at or below endEntryDay.
     */
    public int startEntryDay;
    public String week;
    public String trainPlanId;
    /**
     * startTime is the primary sort key in compareTo, so its text format decides list order;
     * changing the format it is filled with changes how records sort.
     */
    public String startTime;
    public String enrollcode;
    public String location;
    public String locationId;
    public String trainPlanName;
    public String grade;
    /**
     * score, weight and grade are kept as strings, so any arithmetic on them needs parsing by the
     * caller, and a null or non-numeric value must be handled there.
     */
    public String score;
    public String weight;
    public int endEntryDay;
    /**
     * timePeriod is the tie-breaker in compareTo, used only when two startTime strings are exactly
     * equal.
     */
    public String timePeriod;
    public String classId;
    public String status;
    public String scoringRule;
    public String learnendtime;
    /**
     * endTime is not read by compareTo, so records with equal startTime and timePeriod compare as
     * 0 whatever their end times.
     */
    public String endTime;

    /**
     * The accessors for this field are isEntry and setEntry, which under JavaBeans rules form a
     * property called entry, while the public field itself is named isEntry. A mapper that reads
     * fields and one that reads accessors would therefore use different names for it.
     */
    public boolean isEntry;
    public String elabConfigList;
    public String courseware;
    public String coursetype;
    public String flagConfig;
    public String exercisesConfig;
    public String urlConfig;
    /**
     * learnstarttime and learnendtime are strings, while learnalarmstarttime and learnalarmendtime
     * are ints; the two pairs are stored independently and never converted into each other here.
     */
    public String learnstarttime;
    public String coursewareQuantity;
    public String teachingMethod;
    /**
     * islearnalarm defaults to false, and its getter isIslearnalarm gives a bean property named
     * islearnalarm.
     */
    public boolean islearnalarm;
    /**
     * An int defaulting to 0, so an unset value reads the same as an explicit 0; the same holds
     * for learnalarmendtime.
     */
    public int learnalarmstarttime;
    public String visibleScope;
    public int learnalarmendtime;
    public String examConfig;
    /**
     * dateOrder is a string and takes no part in compareTo.
     */
    public String dateOrder;
    public String activityId;
    public String entryType;
    public String activityType;
    public String liveCcConfigList;
    public String limitednum;
    public String shortdescription;

    /**
     * ext0 to ext9 are ten string slots, each with its own getter and setter; nothing in this
     * class reads them, so their use is decided entirely by the code that fills them.
     */
    public String ext0;
    public String ext1;
    public String ext2;
    public String ext3;
    public String ext4;
    public String ext5;
    public String ext6;
    public String ext7;
    public String ext8;
    public String ext9;
    public String activityCode;
    public String sourceId;


    public String activityName;
    /**
     * activityOrder is a string and is not used by compareTo; compared as text it would place "10"
     * before "9".
     */
    public String activityOrder;


    // Orders by start time, then by time period; anything not comparable sorts as -1.
    @Override
    public int compareTo(Object o) {
        // Every comparison sits inside this try, so a sort calling this method is never
        // interrupted by an exception raised here.
        try {
            // instanceof is false for null, so compareTo(null) takes the else branch and returns
            // -1 instead of throwing NullPointerException.
            if(o instanceof TrainPlanBean){
                TrainPlanBean trainPlanBean = (TrainPlanBean)o;

                // A null start time sorts before any non-null one; two null start times are equal.
                if (this.startTime != null) {
                    // Here this has a start time and the other record does not, so this sorts
                    // after it.
                    if (trainPlanBean.startTime == null) {
                        return 1;
                    }
                    // Lexicographic by char: "10:00" sorts before "9:00" because '1' < '9', so the
                    // order follows time only when all values share one fixed-width format.
                    int result = this.startTime.compareTo(trainPlanBean.startTime);
                    // Zero means the strings are identical char for char, so "9:00" and "09:00"
                    // count as different times and the timePeriod tie-break is skipped.
                    if(result == 0){
                        // Same handling for timePeriod: null sorts first and two nulls are equal.
                        if (this.timePeriod != null) {
                            // Example: with both startTime values "09:00", this.timePeriod "A"
                            // against "B" gives "A".compareTo("B") = -1, so this sorts first; if
                            // the other timePeriod is null the result is 1.
                            return trainPlanBean.timePeriod == null ? 1 : this.timePeriod.compareTo(trainPlanBean.timePeriod);
                        }else {
                            return trainPlanBean.timePeriod == null ? 0 : -1;
                        }
                    }

                    // Callers should test only the sign: the value can be any int, such as 3 or
                    // -7, not just -1, 0 or 1.
                    return result;
                }else {
                    // When both start times are null the result is 0 without looking at
                    // timePeriod. Such records keep whatever relative order the sort preserves,
                    // and Collections.sort is stable, so they stay in input order.
                    return trainPlanBean.startTime == null ? 0 : -1;
                }

            }else {
                return -1;
            }
        }catch (Exception e){
            // Any unexpected exception is logged under the tag "exception" and reported as -1.
            Log.e("exception",e.toString());
            return -1;
        }
    }


    public String getActivityCode() {
        return activityCode;
    }

    public void setActivityCode(String activityCode) {
        this.activityCode = activityCode;
    }

    public String getActivityOrder() {
        return activityOrder;
    }

    public void setActivityOrder(String activityOrder) {
        this.activityOrder = activityOrder;
    }

    public String getLiveCcConfigList() {
        return liveCcConfigList;
    }

    public String getActivityName() {
        return activityName;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public void setLiveCcConfigList(String liveCcConfigList) {
        this.liveCcConfigList = liveCcConfigList;
    }

    public String getSourceId() {
        return sourceId;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public String getExt0() {
        return ext0;
    }

    public void setExt0(String ext0) {
        this.ext0 = ext0;
    }

    public String getExt1() {
        return ext1;
    }

    public void setExt1(String ext1) {
        this.ext1 = ext1;
    }

    public String getExt2() {
        return ext2;
    }

    public void setExt2(String ext2) {
        this.ext2 = ext2;
    }

    public String getExt3() {
        return ext3;
    }

    public void setExt3(String ext3) {
        this.ext3 = ext3;
    }

    public String getExt4() {
        return ext4;
    }

    public void setExt4(String ext4) {
        this.ext4 = ext4;
    }

    public String getExt5() {
        return ext5;
    }

    public void setExt5(String ext5) {
        this.ext5 = ext5;
    }

    public String getExt6() {
        return ext6;
    }

    public void setExt6(String ext6) {
        this.ext6 = ext6;
    }

    public String getExt7() {
        return ext7;
    }

    public void setExt7(String ext7) {
        this.ext7 = ext7;
    }

    public String getExt8() {
        return ext8;
    }

    public void setExt8(String ext8) {
        this.ext8 = ext8;
    }

    public String getExt9() {
        return ext9;
    }

    public void setExt9(String ext9) {
        this.ext9 = ext9;
    }

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public String getEntryType() {
        return entryType;
    }

    public void setEntryType(String entryType) {
        this.entryType = entryType;
    }

    public String getActivityType() {
        return activityType;
    }

    public void setActivityType(String activityType) {
        this.activityType = activityType;
    }

    public String getLimitednum() {
        return limitednum;
    }

    public void setLimitednum(String limitednum) {
        this.limitednum = limitednum;
    }

    public String getShortdescription() {
        return shortdescription;
    }

    public void setShortdescription(String shortdescription) {
        this.shortdescription = shortdescription;
    }

    public String getDateOrder() {
        return dateOrder;
    }

    public void setDateOrder(String dateOrder) {
        this.dateOrder = dateOrder;
    }

    public boolean isEntry() {
        return isEntry;
    }

    public void setEntry(boolean entry) {
        isEntry = entry;
    }

    public String getExamConfig() {
        return examConfig;
    }

    public void setExamConfig(String examConfig) {
        this.examConfig = examConfig;
    }

    public String getVisibleScope() {
        return visibleScope;
    }

    public void setVisibleScope(String visibleScope) {
        this.visibleScope = visibleScope;
    }

    public String getElabConfigList() {
        return elabConfigList;
    }

    public void setElabConfigList(String elabConfigList) {
        this.elabConfigList = elabConfigList;
    }

    public String getCourseware() {
        return courseware;
    }

    public void setCourseware(String courseware) {
        this.courseware = courseware;
    }

    public String getCoursetype() {
        return coursetype;
    }

    public void setCoursetype(String coursetype) {
        this.coursetype = coursetype;
    }

    public String getFlagConfig() {
        return flagConfig;
    }

    public void setFlagConfig(String flagConfig) {
        this.flagConfig = flagConfig;
    }

    public String getExercisesConfig() {
        return exercisesConfig;
    }

    public void setExercisesConfig(String exercisesConfig) {
        this.exercisesConfig = exercisesConfig;
    }

    public String getUrlConfig() {
        return urlConfig;
    }

    public void setUrlConfig(String urlConfig) {
        this.urlConfig = urlConfig;
    }

    public String getLearnstarttime() {
        return learnstarttime;
    }

    public void setLearnstarttime(String learnstarttime) {
        this.learnstarttime = learnstarttime;
    }

    public String getLearnendtime() {
        return learnendtime;
    }

    public void setLearnendtime(String learnendtime) {
        this.learnendtime = learnendtime;
    }

    public String getCoursewareQuantity() {
        return coursewareQuantity;
    }

    public void setCoursewareQuantity(String coursewareQuantity) {
        this.coursewareQuantity = coursewareQuantity;
    }

    public String getTeachingMethod() {
        return teachingMethod;
    }

    public void setTeachingMethod(String teachingMethod) {
        this.teachingMethod = teachingMethod;
    }

    public boolean isIslearnalarm() {
        return islearnalarm;
    }

    public void setIslearnalarm(boolean islearnalarm) {
        this.islearnalarm = islearnalarm;
    }

    public int getLearnalarmstarttime() {
        return learnalarmstarttime;
    }

    public void setLearnalarmstarttime(int learnalarmstarttime) {
        this.learnalarmstarttime = learnalarmstarttime;
    }

    public int getLearnalarmendtime() {
        return learnalarmendtime;
    }

    public void setLearnalarmendtime(int learnalarmendtime) {
        this.learnalarmendtime = learnalarmendtime;
    }

    public String getDateOnly() {
        return dateOnly;
    }

    public void setDateOnly(String dateOnly) {
        this.dateOnly = dateOnly;
    }

    public int getStartEntryDay() {
        return startEntryDay;
    }

    public void setStartEntryDay(int startEntryDay) {
        this.startEntryDay = startEntryDay;
    }

    public String getWeek() {
        return week;
    }

    public void setWeek(String week) {
        this.week = week;
    }

    public String getTrainPlanId() {
        return trainPlanId;
    }

    public void setTrainPlanId(String trainPlanId) {
        this.trainPlanId = trainPlanId;
    }

    public String getStartTime() {
        return startTime;
    }

    /**
     * Changing startTime or timePeriod after a list has been sorted does not reorder it; the list
     * must be sorted again.
     */
    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEnrollcode() {
        return enrollcode;
    }

    public void setEnrollcode(String enrollcode) {
        this.enrollcode = enrollcode;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getLocationId() {
        return locationId;
    }

    public void setLocationId(String locationId) {
        this.locationId = locationId;
    }

    public String getTrainPlanName() {
        return trainPlanName;
    }

    public void setTrainPlanName(String trainPlanName) {
        this.trainPlanName = trainPlanName;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public int getEndEntryDay() {
        return endEntryDay;
    }

    public void setEndEntryDay(int endEntryDay) {
        this.endEntryDay = endEntryDay;
    }

    public String getTimePeriod() {
        return timePeriod;
    }

    public void setTimePeriod(String timePeriod) {
        this.timePeriod = timePeriod;
    }

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getScoringRule() {
        return scoringRule;
    }

    public void setScoringRule(String scoringRule) {
        this.scoringRule = scoringRule;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }


    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public String getCreationDate() {
        return creationDate;
    }

    public void setCreationDate(String creationDate) {
        this.creationDate = creationDate;
    }

    public String getDataOwner() {
        return dataOwner;
    }

    public void setDataOwner(String dataOwner) {
        this.dataOwner = dataOwner;
    }

    public String getDataSubject() {
        return dataSubject;
    }

    public void setDataSubject(String dataSubject) {
        this.dataSubject = dataSubject;
    }

    public int getDelFlag() {
        return delFlag;
    }

    public void setDelFlag(int delFlag) {
        this.delFlag = delFlag;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getDisableFlag() {
        return disableFlag;
    }

    public void setDisableFlag(int disableFlag) {
        this.disableFlag = disableFlag;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLastUpdateDate() {
        return lastUpdateDate;
    }

    public void setLastUpdateDate(String lastUpdateDate) {
        this.lastUpdateDate = lastUpdateDate;
    }

    public String getLastUpdatedBy() {
        return lastUpdatedBy;
    }

    public void setLastUpdatedBy(String lastUpdatedBy) {
        this.lastUpdatedBy = lastUpdatedBy;
    }

    public String getNameCn() {
        return nameCn;
    }

    public void setNameCn(String nameCn) {
        this.nameCn = nameCn;
    }

    public String getNameEn() {
        return nameEn;
    }

    public void setNameEn(String nameEn) {
        this.nameEn = nameEn;
    }

    public String getPlanName() {
        return planName;
    }

    public void setPlanName(String planName) {
        this.planName = planName;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getTenantId() {
        return tenantId;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public String getTenantType() {
        return tenantType;
    }

    public void setTenantType(String tenantType) {
        this.tenantType = tenantType;
    }

    public String getTrainPlanCode() {
        return trainPlanCode;
    }

    public void setTrainPlanCode(String trainPlanCode) {
        this.trainPlanCode = trainPlanCode;
    }

    public String getTrainer() {
        return trainer;
    }

    public void setTrainer(String trainer) {
        this.trainer = trainer;
    }
}
