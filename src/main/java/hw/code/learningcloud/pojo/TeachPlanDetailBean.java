/*
 * Carries one teaching task as read-only public fields. These hold course and schedule text, the
 * place, customer names, a trainee quota, a name, phone and email for both the class manager and
 * the receptionist, the timetable entries and an attachment key. The timetable entries are
 * TmsTimetableEntity values, which compare by start text, so sorting timetableList puts them in
 * start order.
 */
package hw.code.learningcloud.pojo;

import java.io.Serializable;
import java.util.List;

/**
 * A teaching task (work plan) of a teacher: course, time, place, customers, class contacts, its
 * timetable and the key of its attachment. status 1 waits for the teacher's answer.
 */
public class TeachPlanDetailBean implements Serializable {
    public String courseName;
    /**
     * status is an int, so an absent value reads as 0, not the waiting code 1.
     */
    public int status;
    public String beginTime;
    public String endTime;
    public String timePeriod;
    public String locationNameCn;
    public String mailingAddress;
    public String classroom;
    /**
     * customerNames and timetableList are returned as the same list objects, so changes by a
     * caller show in the bean; either is null if never set.
     */
    public List<String> customerNames;
    /**
     * traineeQuota is an int that reads 0 when absent, which cannot be told apart from a real
     * quota of zero.
     */
    public int traineeQuota;
    /**
     * The manager and receptionist contact fields are independent strings, so any one of them may
     * be null while the others are set.
     */
    public String classManagerNameCn;
    public String classManagerPhone;
    public String classManagerEmail;
    public String receptionistNameCn;
    public String receptionistPhone;
    public String receptionistEmail;
    public List<TmsTimetableEntity> timetableList;
    /**
     * Only the key of the attachment is held, not the file itself.
     */
    public String applyAttachmentKey;

    public String getCourseName() {
        return courseName;
    }

    public int getStatus() {
        return status;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getTimePeriod() {
        return timePeriod;
    }

    public String getLocationNameCn() {
        return locationNameCn;
    }

    public String getMailingAddress() {
        return mailingAddress;
    }

    public String getClassroom() {
        return classroom;
    }

    public List<String> getCustomerNames() {
        return customerNames;
    }

    public int getTraineeQuota() {
        return traineeQuota;
    }

    public String getClassManagerNameCn() {
        return classManagerNameCn;
    }

    public String getClassManagerPhone() {
        return classManagerPhone;
    }

    public String getClassManagerEmail() {
        return classManagerEmail;
    }

    public String getReceptionistNameCn() {
        return receptionistNameCn;
    }

    public String getReceptionistPhone() {
        return receptionistPhone;
    }

    public String getReceptionistEmail() {
        return receptionistEmail;
    }

    public List<TmsTimetableEntity> getTimetableList() {
        return timetableList;
    }

    public String getApplyAttachmentKey() {
        return applyAttachmentKey;
    }
}
