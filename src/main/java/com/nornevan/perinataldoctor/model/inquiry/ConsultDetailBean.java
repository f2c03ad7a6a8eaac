/*
 * Describes one consult in detail: the outer class holds its ids, patient data, package names,
 * service period, links to neighbouring consults and a list of answers. Each answer wraps up to
 * three speaker objects, and its getItemType picks a view type from which of them is present,
 * checking the current-doctor slot first, then the doctor slot, and otherwise returning the
 * patient type. The three speaker classes implement ChatMessage and expose their answer id under
 * that interface's method name rather than the field's. Apart from getItemType, only
 * getDurationCompanyCn alters a value, rewriting the stored unit on read; all other members store
 * and return values unchanged.
 */
package com.nornevan.perinataldoctor.model.inquiry;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.nornevan.perinataldoctor.ui.activity.patient.adapter.ChatMessage;

import java.io.Serializable;
import java.util.List;

/**
 * des  门诊咨询==详情
 */

public class ConsultDetailBean implements Serializable {

    private String packageOrderId;
    private String diagnosisConsultInfoId;//咨询id
    private String diagnosisDoctorTeamId;//医疗团队id
    /**
     * Kept as plain ints and never tested inside this class; 0 if not set.
     */
    private int answerAuth;
    private int followUpAuth;
    private long createTime;//创建时间(发起咨询时间)
    private String diagnosisPatientId;//患者id
    private String age;
    private String patientName;
    private String consultStatus;
    private String doctorName;
    private String orderPackageName;//套餐名称
    /**
     * beginTime and endTime are raw longs stored as given; nothing here derives one from the other
     * or from createTime.
     */
    private long beginTime;
    private long endTime;

    private String rightsType;

    public String getPackageOrderId() {
        return packageOrderId;
    }

    public void setPackageOrderId(String packageOrderId) {
        this.packageOrderId = packageOrderId;
    }

    public String getRightsType() {
        return rightsType;
    }

    public void setRightsType(String rightsType) {
        this.rightsType = rightsType;
    }

    public long getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(long beginTime) {
        this.beginTime = beginTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    private String orderPackageMenuName;//套餐菜单名称

    public String getOrderPackageName() {
        return orderPackageName;
    }

    public void setOrderPackageName(String orderPackageName) {
        this.orderPackageName = orderPackageName;
    }

    public String getOrderPackageMenuName() {
        return orderPackageMenuName;
    }

    public void setOrderPackageMenuName(String orderPackageMenuName) {
        this.orderPackageMenuName = orderPackageMenuName;
    }

    /**
     * A bare count whose unit is kept separately in durationCompanyCn; nothing in this class
     * combines the two.
     */
    private int serviceDuration;

    public int getServiceDuration() {
        return serviceDuration;
    }

    public void setServiceDuration(int serviceDuration) {
        this.serviceDuration = serviceDuration;
    }

    /**
     * Rewrites two single-character unit values on the way out and leaves the field itself
     * untouched. Example: with the field holding 日 the result is 天, with 月 it is 个月, and with any
     * other value the field comes back as is.
     */
    public String getDurationCompanyCn() {
        // The literal is on the left of equals, so a null field matches neither branch and falls
        // through to return null instead of throwing.
        if ("日".equals(durationCompanyCn)) {
            return "天";
        } else if ("月".equals(durationCompanyCn)) {
            return "个月";
        }
        // Reached for null, for any unit other than the two above, and for a value already
        // rewritten, so 天 or 个月 pass through unchanged.
        return durationCompanyCn;
    }

    /**
     * Stores the raw value, since the rewrite happens only in the getter. Example: setting 月
     * stores 月 and the getter yields 个月; passing that result back into this setter stores 个月,
     * which the getter then returns unchanged, so a round trip through get and set is stable.
     */
    public void setDurationCompanyCn(String durationCompanyCn) {
        this.durationCompanyCn = durationCompanyCn;
    }

    /**
     * Declared after its accessors, which Java allows; like the other reference fields here it is
     * null until set.
     */
    private String durationCompanyCn;
    private String sex;
    /**
     * Both neighbour links are bare consult ids, null when not set; no method here follows or
     * checks them.
     */
    private String nextConsultInfoId;
    private String lastConsultInfoId;


    public String getDiagnosisConsultInfoId() {
        return diagnosisConsultInfoId;
    }

    public void setDiagnosisConsultInfoId(String diagnosisConsultInfoId) {
        this.diagnosisConsultInfoId = diagnosisConsultInfoId;
    }

    public String getDiagnosisDoctorTeamId() {
        return diagnosisDoctorTeamId;
    }

    public void setDiagnosisDoctorTeamId(String diagnosisDoctorTeamId) {
        this.diagnosisDoctorTeamId = diagnosisDoctorTeamId;
    }

    public int getAnswerAuth() {
        return answerAuth;
    }

    public void setAnswerAuth(int answerAuth) {
        this.answerAuth = answerAuth;
    }

    public int getFollowUpAuth() {
        return followUpAuth;
    }

    public void setFollowUpAuth(int followUpAuth) {
        this.followUpAuth = followUpAuth;
    }

    public String getConsultStatus() {
        return consultStatus;
    }

    public void setConsultStatus(String consultStatus) {
        this.consultStatus = consultStatus;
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

    public String getLastConsultInfoId() {
        return lastConsultInfoId;
    }

    /**
     * The parameter name differs from the field, but the method only assigns it to
     * lastConsultInfoId.
     */
    public void setLastConsultInfoId(String lastConsultId) {
        this.lastConsultInfoId = lastConsultId;
    }

    public String getNextConsultInfoId() {
        return nextConsultInfoId;
    }

    /**
     * The parameter name differs from the field, but the method only assigns it to
     * nextConsultInfoId.
     */
    public void setNextConsultInfoId(String nextConsultId) {
        this.nextConsultInfoId = nextConsultId;
    }

    /**
     * Null until set; the getter returns the same list object the setter received, with no copy,
     * so callers share it.
     */
    private List<AnswersBean> answers;

    public List<AnswersBean> getAnswers() {
        return answers;
    }

    public void setAnswers(List<AnswersBean> answers) {
        this.answers = answers;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    /**
     * One entry of the answers list, able to hold any of the three speaker objects at once;
     * showTimeLabel and isTips are two booleans that start false and change only through their
     * setters.
     */
    public static class AnswersBean implements MultiItemEntity, Serializable {
        /**
         * Values that getItemType returns for the multi-item list support of the adapter library;
         * the patient type is 2 and the other-doctor type is 3, so the numbers do not follow the
         * order of the fields below.
         */
        public static final int TYPE_CURRENT_DOCTOR = 1;
        public static final int TYPE_PATIENT = 2;
        public static final int TYPE_DOCTOR = 3;

        private PATIENTBean PATIENT;
        private CURRENTDOCTORBean CURRENT_DOCTOR;
        private DOCTORBean DOCTOR;
        private boolean showTimeLabel;
        /**
         * The explicit false matches the default a boolean field gets anyway.
         */
        private boolean isTips = false;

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

        /**
         * Decides the type only from which slots are non-null, checking CURRENT_DOCTOR before
         * DOCTOR. Example: an answer with both CURRENT_DOCTOR and DOCTOR set yields 1, one with
         * only DOCTOR yields 3, and one with only PATIENT or with no speaker at all yields 2.
         */
        @Override
        public int getItemType() {
            if (getCURRENT_DOCTOR() != null) {
                return TYPE_CURRENT_DOCTOR;
            } else {
                if (getDOCTOR() != null) {
                    return TYPE_DOCTOR;
                }
                // PATIENT itself is never examined, so this fallback is also the result when all
                // three slots are null.
                return TYPE_PATIENT;
            }


        }

        public boolean isTips() {
            return isTips;
        }

        /**
         * The setter is named setTips while the getter is isTips() and the field is isTips, so
         * bean tools that pair accessors by name see this property as tips.
         */
        public void setTips(boolean tips) {
            isTips = tips;
        }

        public static class CURRENTDOCTORBean implements ChatMessage, Serializable {

            private String content;
            private String registeredDoctorId;
            private String realName;
            private String doctorImageUrl;
            private String diagnosisConsultAnswerId;
            private int contentType;
            private long createTime;
            private String doctorJobTitle;
            private String doctor;
            private String patient;
            private String diagnosisPatientId;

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

            /**
             * Returns the raw long as stored, with no conversion; 0 if never set.
             */
            @Override
            public long getCreateTime() {
                return createTime;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            /**
             * The interface method name differs from the field: it returns
             * diagnosisConsultAnswerId, and no getter exists under the field's own name.
             */
            @Override
            public String getPersonalConsultAnswerId() {
                return diagnosisConsultAnswerId;
            }

            /**
             * Writes diagnosisConsultAnswerId, mirroring the getter above so the value set here is
             * the one ChatMessage readers get back.
             */
            public void setPersonalConsultAnswerId(String personalConsultAnswerId) {
                this.diagnosisConsultAnswerId = personalConsultAnswerId;
            }
        }


        /**
         * Same members as CURRENTDOCTORBean with the fields in another order; which class a
         * speaker object has does not drive the view type, only which AnswersBean slot holds it,
         * and this slot gives type 3 unless CURRENT_DOCTOR is also set.
         */
        public static class DOCTORBean implements ChatMessage, Serializable {


            private String diagnosisConsultAnswerId;
            private String doctor;
            private String patient;
            private String content;
            private String diagnosisPatientId;
            private String registeredDoctorId;
            private String doctorImageUrl;
            private String realName;
            private String doctorJobTitle;
            private int contentType;
            private long createTime;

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

            /**
             * Like the current-doctor class, this returns the diagnosisConsultAnswerId field under
             * the interface's method name.
             */
            @Override
            public String getPersonalConsultAnswerId() {
                return diagnosisConsultAnswerId;
            }

            /**
             * Assigns diagnosisConsultAnswerId, the same field the getter above reads.
             */
            public void setPersonalConsultAnswerId(String personalConsultAnswerId) {
                this.diagnosisConsultAnswerId = personalConsultAnswerId;
            }
        }


        /**
         * Carries the same doctor-oriented fields as the other two classes, such as realName and
         * doctorJobTitle; holding one of these in the PATIENT slot does not by itself select type
         * 2, since that type is the fallback whenever both doctor slots are null.
         */
        public static class PATIENTBean implements ChatMessage, Serializable {

            private String content;
            private String registeredDoctorId;
            private String realName;
            private String doctorImageUrl;
            private String diagnosisConsultAnswerId;
            private int contentType;
            private long createTime;
            private String doctorJobTitle;
            private String doctor;
            private String patient;
            private String diagnosisPatientId;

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
                // Returns diagnosisConsultAnswerId, matching the other two speaker classes so the
                // answer id reads the same through ChatMessage whichever class holds it.
                return diagnosisConsultAnswerId;
            }

            public void setPersonalConsultAnswerId(String personalConsultAnswerId) {
                // Assigns diagnosisConsultAnswerId, the field the getter above returns.
                this.diagnosisConsultAnswerId = personalConsultAnswerId;
            }
        }
    }
}
