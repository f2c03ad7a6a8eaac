/*
 * Holds one diagnosis record: patient identity fields, follow-up ids and status, and a list of
 * answer entries, each wrapping a chat message. Each AnswersBean has three sender slots and
 * reports through getItemType which one a multi-type list adapter should render, preferring
 * CURRENT_DOCTOR, then DOCTOR, then PATIENT. The three message beans carry the same fields, and
 * each implements ChatMessage through its content, content type, create time, answer id and image
 * URL getters, so display code can read any sender's message the same way. State is per instance,
 * the static members are constants, and no call order is required; every field keeps its Java
 * default until its setter runs.
 */
package com.nornevan.perinataldoctor.model.inquiry;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.nornevan.perinataldoctor.ui.activity.patient.adapter.ChatMessage;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable, so any field added here must be serializable as well, or writing an instance
 * throws NotSerializableException; the answers list is written along with the record.
 */
public class DiagnosisDetailBean implements Serializable {
    private String diagnosisPatientId;
    /**
     * Age and sex are kept as raw strings; no parsing or range check happens here, so null or free
     * text passes straight through to whatever shows them.
     */
    private String age;
    private String sex;
    private String patientName;
    /**
     * 页面所需
     * diagnosisDoctorTeamId: 诊断关联的会诊id
     * followUpAuth: 诊断关联的随访列表权限是否开启
     */
    private String diagnosisDoctorTeamId;
    /**
     * Only stored and returned; nothing in this class checks it against diagnosisDoctorTeamId or
     * the last and next follow-up ids.
     */
    private String diagnosisFollowUpInfoId;
    /**
     * A primitive int, so a missing value reads as 0; this class gives no meaning to particular
     * numbers, and callers decide which value counts as enabled.
     */
    private int followUpAuth;

    /**
     * Record-level time, a primitive long that defaults to 0 when never set; each message bean
     * keeps its own separate createTime.
     */
    private long createTime;
    /**
     * Status is a free string; no set of allowed values is enforced here.
     */
    private String followStatus;
    /**
     * The last and next follow-up ids are independent strings with no link kept between them;
     * either may be null when never set.
     */
    private String lastFollowUpInfoId;
    private String nextFollowUpInfoId;
    /**
     * Entries stay in the order they were set; getAnswers returns this same list object, so edits
     * made through the getter change the bean's state.
     */
    private List<AnswersBean> answers;

    public String getDiagnosisFollowUpInfoId() {
        return diagnosisFollowUpInfoId;
    }

    public void setDiagnosisFollowUpInfoId(String diagnosisFollowUpInfoId) {
        this.diagnosisFollowUpInfoId = diagnosisFollowUpInfoId;
    }

    public String getDiagnosisDoctorTeamId() {
        return diagnosisDoctorTeamId;
    }

    public void setDiagnosisDoctorTeamId(String diagnosisDoctorTeamId) {
        this.diagnosisDoctorTeamId = diagnosisDoctorTeamId;
    }

    public int getFollowUpAuth() {
        return followUpAuth;
    }

    public void setFollowUpAuth(int followUpAuth) {
        this.followUpAuth = followUpAuth;
    }

    public String getFollowStatus() {
        return followStatus;
    }

    public void setFollowStatus(String followStatus) {
        this.followStatus = followStatus;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getDiagnosisPatientId() {
        return diagnosisPatientId;
    }

    public void setDiagnosisPatientId(String diagnosisPatientId) {
        this.diagnosisPatientId = diagnosisPatientId;
    }

    public String getPatientName() {
        return patientName;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getLastFollowUpInfoId() {
        return lastFollowUpInfoId;
    }

    public void setLastFollowUpInfoId(String lastFollowUpInfoId) {
        this.lastFollowUpInfoId = lastFollowUpInfoId;
    }

    public String getNextFollowUpInfoId() {
        return nextFollowUpInfoId;
    }

    public void setNextFollowUpInfoId(String nextFollowUpInfoId) {
        this.nextFollowUpInfoId = nextFollowUpInfoId;
    }

    public List<AnswersBean> getAnswers() {
        return answers;
    }

    /**
     * Stores the given list reference without copying; null is accepted and later returned by
     * getAnswers.
     */
    public void setAnswers(List<AnswersBean> answers) {
        this.answers = answers;
    }

    /**
     * The row type is derived from which sender slot is non-null rather than kept in a field, so
     * setting or clearing a slot changes how the entry renders.
     */
    public static class AnswersBean implements Serializable, MultiItemEntity {
        /**
         * The three codes must stay distinct, because a multi-type adapter keys its layouts on the
         * value getItemType returns; the numbers do not follow the order of the slot fields below.
         */
        public static final int TYPE_CURRENT_DOCTOR = 1;//医生
        public static final int TYPE_PATIENT = 2;//患者
        public static final int TYPE_DOCTOR = 3;
        /**
         * Null unless set; a non-null PATIENT does not by itself decide the type, since
         * getItemType tests only CURRENT_DOCTOR and DOCTOR.
         */
        private PATIENTBean PATIENT;
        private DOCTORBean DOCTOR;
        private CURRENTDOCTORBean CURRENT_DOCTOR;
        /**
         * Not derived from any createTime here; it stays false until a caller sets it, and
         * getItemType ignores it.
         */
        private boolean showTimeLabel;//是否显示时间

        public boolean isShowTimeLabel() {
            return showTimeLabel;
        }

        public void setShowTimeLabel(boolean showTimeLabel) {
            this.showTimeLabel = showTimeLabel;
        }

        public PATIENTBean getPATIENT() {
            return PATIENT;
        }

        public void setPATIENT(PATIENTBean PATIENT) {
            this.PATIENT = PATIENT;
        }

        public DOCTORBean getDOCTOR() {
            return DOCTOR;
        }

        public void setDOCTOR(DOCTORBean DOCTOR) {
            this.DOCTOR = DOCTOR;
        }

        public CURRENTDOCTORBean getCURRENT_DOCTOR() {
            return CURRENT_DOCTOR;
        }

        public void setCURRENT_DOCTOR(CURRENTDOCTORBean CURRENT_DOCTOR) {
            this.CURRENT_DOCTOR = CURRENT_DOCTOR;
        }

        @Override
        public int getItemType() {
            // CURRENT_DOCTOR is tested first, so an entry with both CURRENT_DOCTOR and DOCTOR set
            // reports TYPE_CURRENT_DOCTOR (1).
            if (getCURRENT_DOCTOR() != null) {
                return TYPE_CURRENT_DOCTOR;
            } else {
                // Reached only when CURRENT_DOCTOR is null; an entry with DOCTOR and PATIENT both
                // set reports TYPE_DOCTOR (3).
                if (getDOCTOR() != null) {
                    return TYPE_DOCTOR;
                } else {
                    // Fallback for every other case, including an entry whose three slots are all
                    // null, which still reports TYPE_PATIENT (2) while getPATIENT() returns null.
                    return TYPE_PATIENT;
                }
            }
        }

        public static class PATIENTBean implements ChatMessage {
            /**
             * Each of the three message beans has both patient and doctor fields; which of the two
             * is filled is not enforced here.
             */
            private String patient;
            private String diagnosisPatientId;
            /**
             * Content type is a bare int; no mapping from values to kinds exists in this class,
             * and content is returned as stored whatever the type.
             */
            private int contentType;
            private String content;
            /**
             * Per-message time, separate from the record's createTime; both default to 0 when
             * absent.
             */
            private long createTime;
            private String personalConsultAnswerId;
            /**
             * 页面所需
             * registeredDoctorId: 诊断关联的当前医生id
             * realName和doctorImageUrl为展示所需
             */

            private String registeredDoctorId;


            private String realName;
            private String doctorImageUrl;
            /**
             * Job title sits with the display fields but, like realName, is only stored and
             * returned.
             */
            private String doctorJobTitle;

            public String getDoctor() {
                return doctor;
            }

            public void setDoctor(String doctor) {
                this.doctor = doctor;
            }

            /**
             * Declared after its accessors; Java allows methods to use fields declared later, so
             * field order does not change behavior.
             */
            private String doctor;

            public String getPatient() {
                return patient;
            }

            public void setPatient(String patient) {
                this.patient = patient;
            }

            public String getDiagnosisPatientId() {
                return diagnosisPatientId;
            }

            public void setDiagnosisPatientId(String diagnosisPatientId) {
                this.diagnosisPatientId = diagnosisPatientId;
            }

            public String getRegisteredDoctorId() {
                return registeredDoctorId;
            }

            public void setRegisteredDoctorId(String registeredDoctorId) {
                this.registeredDoctorId = registeredDoctorId;
            }

            /**
             * Returns the stored URL with no fallback, so ChatMessage callers receive null for a
             * patient message whose image URL was never set.
             */
            @Override
            public String getDoctorImageUrl() {
                return doctorImageUrl;
            }

            public void setDoctorImageUrl(String doctorImageUrl) {
                this.doctorImageUrl = doctorImageUrl;
            }

            public String getRealName() {
                return realName;
            }

            public void setRealName(String realName) {
                this.realName = realName;
            }

            public String getDoctorJobTitle() {
                return doctorJobTitle;
            }

            public void setDoctorJobTitle(String doctorJobTitle) {
                this.doctorJobTitle = doctorJobTitle;
            }

            @Override
            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            @Override
            public int getContentType() {
                return contentType;
            }

            public void setContentType(int contentType) {
                this.contentType = contentType;
            }

            @Override
            public long getCreateTime() {
                return createTime;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            @Override
            public String getPersonalConsultAnswerId() {
                return personalConsultAnswerId;
            }

            public void setPersonalConsultAnswerId(String personalConsultAnswerId) {
                this.personalConsultAnswerId = personalConsultAnswerId;
            }
        }

        /**
         * Same fields and ChatMessage getters as PATIENTBean; an entry renders with this slot's
         * type only when CURRENT_DOCTOR is null and this slot is set.
         */
        public static class DOCTORBean implements ChatMessage {
            private String doctor;
            private String diagnosisPatientId;
            private int contentType;
            private String content;
            private long createTime;
            private String personalConsultAnswerId;
            /**
             * 页面所需
             * registeredDoctorId: 诊断关联的当前医生id
             * realName和doctorImageUrl为展示所需
             */
            private String realName;
            private String doctorImageUrl;
            private String doctorJobTitle;
            private String registeredDoctorId;

            public String getDoctor() {
                return doctor;
            }

            public void setDoctor(String doctor) {
                this.doctor = doctor;
            }

            public String getPatient() {
                return patient;
            }

            public void setPatient(String patient) {
                this.patient = patient;
            }

            private String patient;

            public String getDiagnosisPatientId() {
                return diagnosisPatientId;
            }

            public void setDiagnosisPatientId(String diagnosisPatientId) {
                this.diagnosisPatientId = diagnosisPatientId;
            }

            public String getRegisteredDoctorId() {
                return registeredDoctorId;
            }

            public void setRegisteredDoctorId(String registeredDoctorId) {
                this.registeredDoctorId = registeredDoctorId;
            }

            @Override
            public String getDoctorImageUrl() {
                return doctorImageUrl;
            }

            public void setDoctorImageUrl(String doctorImageUrl) {
                this.doctorImageUrl = doctorImageUrl;
            }

            public String getRealName() {
                return realName;
            }

            public void setRealName(String realName) {
                this.realName = realName;
            }

            public String getDoctorJobTitle() {
                return doctorJobTitle;
            }

            public void setDoctorJobTitle(String doctorJobTitle) {
                this.doctorJobTitle = doctorJobTitle;
            }

            @Override
            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            @Override
            public int getContentType() {
                return contentType;
            }

            public void setContentType(int contentType) {
                this.contentType = contentType;
            }

            @Override
            public long getCreateTime() {
                return createTime;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            @Override
            public String getPersonalConsultAnswerId() {
                return personalConsultAnswerId;
            }

            public void setPersonalConsultAnswerId(String personalConsultAnswerId) {
                this.personalConsultAnswerId = personalConsultAnswerId;
            }
        }

        /**
         * Same fields and getters as the other two message beans; a non-null instance in this slot
         * makes its entry report TYPE_CURRENT_DOCTOR whatever the other slots hold.
         */
        public static class CURRENTDOCTORBean implements ChatMessage {
            private String doctor;
            private String diagnosisPatientId;
            private int contentType;
            private String content;
            private long createTime;
            private String personalConsultAnswerId;
            /**
             * 页面所需
             * registeredDoctorId: 诊断关联的当前医生id
             * realName和doctorImageUrl为展示所需
             */
            private String realName;
            private String doctorImageUrl;
            private String doctorJobTitle;
            private String registeredDoctorId;

            public String getDoctor() {
                return doctor;
            }

            public void setDoctor(String doctor) {
                this.doctor = doctor;
            }

            public String getPatient() {
                return patient;
            }

            public void setPatient(String patient) {
                this.patient = patient;
            }

            private String patient;

            public String getDiagnosisPatientId() {
                return diagnosisPatientId;
            }

            public void setDiagnosisPatientId(String diagnosisPatientId) {
                this.diagnosisPatientId = diagnosisPatientId;
            }

            public String getRegisteredDoctorId() {
                return registeredDoctorId;
            }

            public void setRegisteredDoctorId(String registeredDoctorId) {
                this.registeredDoctorId = registeredDoctorId;
            }

            @Override
            public String getDoctorImageUrl() {
                return doctorImageUrl;
            }

            public void setDoctorImageUrl(String doctorImageUrl) {
                this.doctorImageUrl = doctorImageUrl;
            }

            public String getRealName() {
                return realName;
            }

            public void setRealName(String realName) {
                this.realName = realName;
            }

            public String getDoctorJobTitle() {
                return doctorJobTitle;
            }

            public void setDoctorJobTitle(String doctorJobTitle) {
                this.doctorJobTitle = doctorJobTitle;
            }

            @Override
            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            @Override
            public int getContentType() {
                return contentType;
            }

            public void setContentType(int contentType) {
                this.contentType = contentType;
            }

            @Override
            public long getCreateTime() {
                return createTime;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            @Override
            public String getPersonalConsultAnswerId() {
                return personalConsultAnswerId;
            }

            public void setPersonalConsultAnswerId(String personalConsultAnswerId) {
                this.personalConsultAnswerId = personalConsultAnswerId;
            }
        }
    }
}
