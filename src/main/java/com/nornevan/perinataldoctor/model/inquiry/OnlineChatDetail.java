/*
 * Holds one online consultation: consultation and doctor ids, patient details, consultation time
 * and status, last and next consultation ids, the time of the first answer, and a list of answer
 * entries. Each AnswersBean has three sender slots, and its getItemType picks CURRENT_DOCTOR, then
 * DOCTOR, then PATIENT, so a multi-type list adapter can render each entry with a per-sender
 * layout. The three message beans carry identical fields and implement ChatMessage through the
 * same five getters, letting display code read any sender's message alike. FileBean is a separate
 * serializable pair of a scheme id and name. State is per instance and no call order is required.
 */
package com.nornevan.perinataldoctor.model.inquiry;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.nornevan.perinataldoctor.ui.activity.patient.adapter.ChatMessage;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable, so any field added here must be serializable too, or writing an instance throws
 * NotSerializableException; the answers list is written along with it.
 */
public class OnlineChatDetail implements Serializable {
    //在线问诊信息id
    private String personalConsultInfoId;
    /**
     * Doctor id at the consultation level; each message bean also carries its own
     * registeredDoctorId, and nothing here keeps the two equal.
     */
    private String registeredDoctorId;
    //患者信息
    private String diagnosisPatientId;

    private String patientName;
    /**
     * Age and sex are raw strings, with no parsing or validation.
     */
    private String age;
    private String sex;

    /**
     * Primitive long, so a missing value reads as 0; firstAnswerTime follows the same rule, and
     * the two are never compared here.
     */
    private long consultTime;
    /**
     * Only stored and returned; nothing in this class relates it to the patient or doctor ids.
     */
    private String terminalUserId;

    /**
     * The last and next consultation ids are independent strings; either may be null, and no check
     * ties them to personalConsultInfoId.
     */
    private String lastConsultInfoId;
    private String nextConsultInfoId;
    //在线问诊状态
    private String consultStatus;

    public String getPersonalConsultInfoId() {
        return personalConsultInfoId;
    }

    public void setPersonalConsultInfoId(String personalConsultInfoId) {
        this.personalConsultInfoId = personalConsultInfoId;
    }

    public String getRegisteredDoctorId() {
        return registeredDoctorId;
    }

    public void setRegisteredDoctorId(String registeredDoctorId) {
        this.registeredDoctorId = registeredDoctorId;
    }

    /**
     * Status is kept as a free string; no allowed values are enforced.
     */
    public String getConsultStatus() {
        return consultStatus;
    }

    public void setConsultStatus(String consultStatus) {
        this.consultStatus = consultStatus;
    }

    public long getConsultTime() {
        return consultTime;
    }

    public void setConsultTime(long consultTime) {
        this.consultTime = consultTime;
    }

    public String getTerminalUserId() {
        return terminalUserId;
    }

    public void setTerminalUserId(String terminalUserId) {
        this.terminalUserId = terminalUserId;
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

    public String getLastConsultInfoId() {
        return lastConsultInfoId;
    }

    public void setLastConsultInfoId(String lastConsultInfoId) {
        this.lastConsultInfoId = lastConsultInfoId;
    }

    public String getNextConsultInfoId() {
        return nextConsultInfoId;
    }

    public void setNextConsultInfoId(String nextConsultInfoId) {
        this.nextConsultInfoId = nextConsultInfoId;
    }

    public List<AnswersBean> getAnswers() {
        return answers;
    }

    /**
     * Keeps the caller's list reference without copying, so later changes to that list show
     * through getAnswers; null is stored as given.
     */
    public void setAnswers(List<AnswersBean> answers) {
        this.answers = answers;
    }

    /**
     * Declared after its accessors, which Java allows; entries keep the order they were set in,
     * and each entry's row type comes from its own slots, not from its position.
     */
    private List<AnswersBean> answers;
    private long firstAnswerTime;

    public long getFirstAnswerTime() {
        return firstAnswerTime;
    }

    public void setFirstAnswerTime(long firstAnswerTime) {
        this.firstAnswerTime = firstAnswerTime;
    }

    /**
     * Independent of the answer types: it holds a scheme id and a scheme name and implements
     * Serializable itself.
     */
    public static class FileBean implements Serializable{

        private String bundleHealthSchemeId;
        private String schemeName;

        public String getBundleHealthSchemeId() {
            return bundleHealthSchemeId;
        }

        public void setBundleHealthSchemeId(String bundleHealthSchemeId) {
            this.bundleHealthSchemeId = bundleHealthSchemeId;
        }

        public String getSchemeName() {
            return schemeName;
        }

        public void setSchemeName(String schemeName) {
            this.schemeName = schemeName;
        }
    }

    public static class AnswersBean implements MultiItemEntity {
        /**
         * Codes 1, 2 and 3 are matched by value to adapter layouts, so each must stay unique; the
         * answer entries in DiagnosisDetailBean use the same three values.
         */
        public static final int TYPE_CURRENT_DOCTOR = 1;//医生
        public static final int TYPE_PATIENT = 2;//患者
        public static final int TYPE_DOCTOR = 3;
        private PATIENTBean PATIENT;
        /**
         * The slot fields are declared in a different order from the DiagnosisDetailBean entry,
         * but getItemType tests them by name, so the order has no effect.
         */
        private CURRENTDOCTORBean CURRENT_DOCTOR;
        private DOCTORBean DOCTOR;
        /**
         * Defaults to false and changes only through its setter; getItemType ignores it.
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

        public CURRENTDOCTORBean getCURRENT_DOCTOR() {
            return CURRENT_DOCTOR;
        }

        public void setCURRENT_DOCTOR(CURRENTDOCTORBean CURRENT_DOCTOR) {
            this.CURRENT_DOCTOR = CURRENT_DOCTOR;
        }

        public DOCTORBean getDOCTOR() {
            return DOCTOR;
        }

        public void setDOCTOR(DOCTORBean DOCTOR) {
            this.DOCTOR = DOCTOR;
        }

        @Override
        public int getItemType() {
            // CURRENT_DOCTOR wins first: an entry with CURRENT_DOCTOR and PATIENT both set yields
            // 1, not 2.
            if (getCURRENT_DOCTOR() != null) {
                return TYPE_CURRENT_DOCTOR;
            } else {
                // DOCTOR decides only when CURRENT_DOCTOR is null, giving 3 even when PATIENT is
                // also set.
                if (getDOCTOR() != null) {
                    return TYPE_DOCTOR;
                } else {
                    // PATIENT itself is never tested; this branch also covers an entry with no
                    // slots set, which reports 2 while getPATIENT() returns null.
                    return TYPE_PATIENT;
                }
            }
        }

        public static class DOCTORBean implements ChatMessage {
            private String doctor;
            private String diagnosisPatientId;
            private int contentType;
            private String content;
            private long createTime;
            /**
             * Answer id per message, exposed through ChatMessage; nothing here checks it for
             * uniqueness across the answers list.
             */
            private String personalConsultAnswerId;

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

            /**
             * The registeredDoctorId, realName, doctorImageUrl and doctorJobTitle fields are
             * declared further down, after these accessors; Java allows this, so moving them
             * changes nothing.
             */
            public String getRegisteredDoctorId() {
                return registeredDoctorId;
            }

            public void setRegisteredDoctorId(String registeredDoctorId) {
                this.registeredDoctorId = registeredDoctorId;
            }

            /**
             * Returns the stored URL with no fallback image, so null reaches ChatMessage callers
             * when it was never set.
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

            /**
             * 页面所需
             * registeredDoctorId: 当前医生id
             * realName和doctorImageUrl为展示所需
             */
            private String registeredDoctorId;

            private String realName;
            private String doctorImageUrl;
            /**
             * Job title has no note in the comment above; like realName, it is only stored and
             * returned.
             */
            private String doctorJobTitle;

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
         * Message bean for the CURRENT_DOCTOR slot, with the same fields as DOCTORBean; a non-null
         * instance here makes its entry report TYPE_CURRENT_DOCTOR.
         */
        public static class CURRENTDOCTORBean implements ChatMessage {
            private String doctor;
            private String diagnosisPatientId;
            /**
             * Content type is a bare int with no meaning given to its values in this class;
             * content is returned as stored for any value.
             */
            private int contentType;
            private String content;
            private long createTime;
            private String personalConsultAnswerId;
            /**
             * 页面所需
             * registeredDoctorId: 当前医生id
             * realName和doctorImageUrl为展示所需
             */
            private String registeredDoctorId;
            private String realName;
            private String doctorImageUrl;
            private String doctorJobTitle;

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
         * Message bean for the PATIENT slot; an entry renders as a patient row only when both
         * doctor slots are null, whatever this slot holds.
         */
        public static class PATIENTBean implements ChatMessage {
            private String patient;
            private String diagnosisPatientId;
            private int contentType;
            private String content;
            private long createTime;
            private String personalConsultAnswerId;

            public String getDoctor() {
                return doctor;
            }

            public void setDoctor(String doctor) {
                this.doctor = doctor;
            }

            /**
             * The patient bean still carries a doctor field alongside patient, declared after its
             * accessors; which of the two is filled is not enforced.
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
             * Same image URL getter as the doctor beans, so a patient message also exposes an
             * image URL to ChatMessage callers; it is null unless set.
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

            /**
             * 页面所需
             * registeredDoctorId: 当前医生id
             * realName和doctorImageUrl为展示所需
             */
            private String registeredDoctorId;
            private String realName;
            private String doctorImageUrl;
            private String doctorJobTitle;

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

            /**
             * Per-message time, separate from consultTime and firstAnswerTime on the outer record;
             * it defaults to 0.
             */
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
