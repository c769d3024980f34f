/*
 * Holds relative API paths as string constants. Each value begins with a slash, so it can be
 * appended directly to a base address; the request constructors build their URLs that way from a
 * path argument. Most paths follow a module/version/action pattern, so one module can appear under
 * several versions, for example customeruser under v1, v1_1, v2, v4 and v5. Changing a constant
 * changes the address of every request built from it. The class has no behaviour beyond these
 * constants.
 */
package com.sun.zhaobingmm.network;

/**
 * many urls
 */

public class Url {
    /**
     * Evaluates to "Url"; it is the only constant here that is not a request path.
     */
    public static final String TAG = Url.class.getSimpleName();
    //上传文件
    public static final String UploadFileRequest="/mobi/file/upload";
    /**
     * 首页
     */
    public static final String HomePageRequest="/index/v1_2/homePage";
    /**
     * login
     */
    public static final String LoginRequest ="/customeruser/v1_1/login";
    /**
     * logout
     */
    public static final String LogoutRequest ="/customeruser/v1/logout";
    /**
     * 发送验证码
     */
    public static final String SendCheckCodeRequest ="/cascode/v1_1/sendCheckCode";
    /**
     * 校验验证码
     */
    public static final String ValidateRequst ="/cascode/v1/validate";
    /**
     * 注册
     */
    public static final String RegisterRequest ="/customeruser/v4/register";
    /**
     * 注册 v5
     */
    public static final String RegisterV5Request ="/customeruser/v5/register";
    /**
     * 查询用户
     */
    public static final String SearchUserRequest ="/customeruser/v1/searchUser";
    /**
    * 忘记密码
    */
    public static final String ForgetPwdRequest ="/cascode/v1/forgetPwd";
    /**
     * 朋友列表
     */
    public static final String FriendRequest ="/customerfriendinfo/v3/findAllFriends";
    /**
     * 好友申请列表
     */
    public static final String ApplyHistoryRequest ="/customerfriendinfo/v3/findByPageOfApply";
    /**
     * 发起好友邀请
     */
    public static final String AddFriendRequest ="/customerfriendinfo/v3/apply";
    /**
     * 是否是好友
     */
    public static final String IsFriendRequest ="/customerfriendinfo/v3/isFriend";
    /**
     * 确认好友申请
     */
    public static final String ConfirmFriendRequest ="/customerfriendinfo/v3/confirm";
    /**
    * 好友圈首页
    */
    public static final String HomePageShareRequest ="/customershare/v1_2/findHomeShareByPage";
    /**
     * 点赞或取消点赞
     */
    public static final String LikeOrNoRequest ="/customershare/v1/likeOrNo";
    /**
     * 好友圈详情
     */
    public static final String ShareDetailsRequest ="/customershare/v1_2/findByID";
    /**
     * 好友圈回复 回复又回复
     */
    public static final String ShareReplyRequest ="/customershare/v1_2/shareReply";
    /**
     * 根据企业查询兼职
     */
    public static final String RecruitmentListRequest ="/recruitmentinfo/v1/findByPage";
    /**
    * 根据兼职Id查询
    */
    public static final String RecruitmentDetailRequest ="/recruitmentinfo/v1_1/findByID";
    /**
     * 活动详情
     */
    public static final String FindActivityDetailRequest ="/recruitmentinfo/v1_1/findActivityDetail";
    /**
     * 兼职、活动 报名
     */
    public static final String SignUpRequest ="/customerenroll/v1/enroll";
    /**获取活动组列表
     */
    public static final String GroupChatListRequest ="/activitygroup/v1/findByPageOfMyGroup";
    /**
     * 活动组详情
     */
    public static final String GroupInfoRequest ="/activitygroup/v3/findByID";
    /**
     * 修改活动组名称
     */
    public static final String UpdateGroupNameRequest ="/activitygroup/v1/updateGroupName";
    /**
     * 获取活动通知列表
     */
    public static final String GroupNotifyListRequest ="/activitygroup/v1/findByPageOfGroupInform";
    /**
     * 活动组成员列表
     */
    public static final String GroupMemberListRequest ="/activitygroup/v1/findGroupUserByPage";
    /**
     * 发布活动通知
     */
    public static final String PublishGroupNotifyRequest ="/activitygroup/v1/saveGroupInform";
    /**
     * 我的消息列表
     */
    public static final String FindByPageOfMyMessage ="/activitygroup/v1/findByPageOfMyMessage";
    /**
     * 取消报名
     */
    public static final String CancelApplyRequest ="/customerenroll/v1/cancelApply";
    /**
     * 删除报名
     */
    public static final String DelApplyRequest ="/customerenroll/v1/delApply";
    /**
     * 获取分类类型
     */
    public static final String ClassifyTypeRequest ="/recruitmentinfo/v1/initRecruitmentTypeParams";
    /**
    * 查询活动发布编辑参数
    */
    public static final String PublishParameterInitRequest ="/recruitmentinfo/v1/initBisParams";
    /**
    * publish activity
    */
    public static final String PublishInfoEditRequest ="/recruitmentinfo/v3/release";
    /**
     * 企业发布兼职
     */
    public static final String PublishJobRequest ="/recruitmentinfo/v1/publishJob";
    /**
     * 发布人力外包
     */
    public static final String PublishOutSourceRequest ="/recruitmentinfo/v1/publishOutSource";
    /**
     * 发布活动合作伙伴
     */
    public static final String PublishPartnerRequest ="/recruitmentinfo/v1/publishPartner";
    /**
     * 搜索兼职、人力
     */
    public static final String SearchRecruitRequest ="/recruitmentinfo/v1/searchRecruit";
    /**
     * 初始化搜索参数
     */
    public static final String SearchInitRequest ="/index/v1/initSearchRecruitType";
    /**
     * hire
     */
    public static final String HireRequest ="/customerenroll/v1/hire";
    /**
     * dismiss
     */
    public static final String FireRequest ="/customerenroll/v1/dismiss";
    /**
     * 忽略报名
     */
    public static final String IgnoreApplyRequest ="/customerenroll/v1/ignore";
    /**
     * 查询发布列表（审核中，已发布），一个接口，传的参数不同
     */
    public static final String PublishInfoListRequest ="/customerenroll/v1/findByPageOfEnrollManage";
    /**
     * 查询发布列表（待评价，已结束），一个接口
     */
    public static final String WaitEvaluateListRequest ="/customerenroll/v1/findCommentsByPage";
    /**
     * 评价企业
     */
    public static final String CommentBusinessRequest ="/customercommentcompanyinfo/v1/commentCompany";
    /**
    * 企业评价
    */
    public static final String InitEvaluateToCompanyRequest ="/customercommentcompanyinfo/v1/initCommentPage";
    /**
     * 报名者评价
     */
    public static final String InitEvaluateToApplierRequest ="/companycommentcustomerinfo/v1/initCommentPage";
    /**
     * 评价报名者
     */
    public static final String CommentApplierRequest ="/companycommentcustomerinfo/v1/commentApplyUser";
    /**
     * 查询用户含有客户人力的状态
     */
    public static final String CheckUserCompleteRequest ="/customeruser/v5/checkUserComplete";
    /**
     * 报名者列表
     */
    public static final String FindApplierListRequest ="/customerenroll/v1/findByPageOfEnrollUser";
    /**
     * 可以评价报名者的列表
     */
    public static final String CommentApplierListRequest ="/customerenroll/v1/findBeCommentUsersByPage";
    /**
     * 报名者历史评论
     */
    public static final String ApplierWordListRequest ="/companycommentcustomerinfo/v2/findByPageOfApplyUserHistoryComment";
    /**
     * 查询报名     企业发布
     */
    public static final String FindAppliersRequest ="/customerenroll/v1_1/findAppliersByPage";
    /**
     * 添加求职档案
     */
    public static final String ArchivesRequest ="/professionalarchives/v4/generateArchives";
    /**
     * 导出档案
     */
    public static final String ExportArchivesRequest ="/professionalarchives/v2/exportArchives";
    /**
    * 报名记录
    */
    public static final String FindAppliersRecordsRequest ="/customerenroll/v1/findApplyRecordsByPage";
    /**
    * 个人分享
    */
    public static final String PersonalSharingRequest ="/customershare/v1/findUserShareByPage";
    /**
     * 个人分享初始化
     */
    public static final String PersonalSharingInitRequest ="/customershare/v1/initUserSharePage";
    /**
     * 发布个人分享
     */
    public static final String PersonalSharePublishRequest ="/customershare/v1_1/save";
    /**
     * 反馈
     */
    public static final String FeedBackRequest ="/customerfeedbackinfo/v1/save";
    /**
     * 反馈列表
     */
    public static final String FeedbackListRequest ="/customerfeedbackinfo/v3/findByPageOfFeedback";
    /**
     * 校验密码
     */
    public static final String CheckPasswordRequest ="/customerbindwallet/v2/checkPwd";
    /**
     * 绑定钱包
     */
    public static final String BindWalletRequest ="/customerbindwallet/v2/bindWallet";
    /**
     * 初始化钱包接口
     */
    public static final String InitWalletRequest ="/customerbindwallet/v2/initWallet";
    /**
     * 钱包充值
     */
    public static final String RechargeForWalletRequest ="/customerbindwallet/v2/rechargeForWallet";
    /**
     * 钱包流水
     */
    public static final String WalletLogRequset ="/customerbindwallet/v2/findByPageOfWalletLog";
    /**
     * 帮助
     */
    public static final String HelpRequest ="/index/v3/useHelp";
    /**
     * 查询绑定的钱包
     */
    public static final String WalletSettingRequest ="/customerbindwallet/v2/findBindWallet";
    /**
    * 查询me的推广者
    */
    public static final String SpreadRequest ="/customeruser/v1/findByPageOfSpread";
    /**
     * 所有城市
     */
    public static final String AllCityRequest ="/index/v1/initDivisions";
    /**
     * 热门城市
     */
    public static final String HotCityRequest ="/index/v1/hotCity";
    /**
     * 学校列表
     */
    public static final String UniversitiesRequest ="/index/v1/initUniversities";
    /**
     * 订阅信息
     */
    public static final String SubscribeDictionaryInfoRequest ="/index/v1/subscriptionInfo";
    /**
     * 更新用户信息
     */
    public static final String UpdateBookRequest ="/customeruser/v1/updateBook";
    /**
     * 查询企业信息
     */
    public static final String CompanyInfoRequest ="/customeruser/v1/findCompany";
    /**
     * 查询出除了圆梦以外的所有标签
     */
    public static final String ChangeLabelsRequest ="/index/v3/changeLotLabels";
    /**
     * 钱包充值编辑提交
     */
    public static final String createWalletRechargeRequest ="/customerbindwallet/v2/createWalletRecharge";
    /**
    * 重置密码
    */
    public static final String UpdatePwdRequest ="/customeruser/v1/updatePwd";
    /**
     * 系统消息列表
     */
    public static final String SystemMessageRequest ="/activitygroup/v1/findByPageOfPush";
    /**
     * 绑定RegistrationId
     */
    public static final String BingRegistrationIdRequest ="/customeruser/v2/unbindPush";
    /**
    * 更新兼职
    */
    public static final String UpdateJobRequest ="/recruitmentinfo/v3/updateJob";
    /**
     * 批量更新人力外包
     */
    public static final String UpdateOutSourceRequest ="/recruitmentinfo/v3/updateOutSource";
    /**
     * 更新活动合作伙伴接口
     */
    public static final String UpdatePartnerRequest ="/recruitmentinfo/v3/updatePartner";
    /**
     * 保存或更新兼职模板
     */
    public static final String SaveOrUpdateJobTempRequest ="/custommadejobtemplete/v4/saveOrUpdate";
    /**
     * 查询兼职模板列表
     */
    public static final String CheckReleaseJobsTemplateRequest ="/custommadejobtemplete/v4/findByPage";
    /**
     * 删除兼职模板
     */
    public static final String DeleteJobTemplateRequest ="/custommadejobtemplete/v4/del";
    /**
     * 查询定制兼职/试用参数
     */
    public static final String InitJobParamsRequest ="/custommadejobmaster/v4/initBisParams";
    /**
     * 定制职位发布
     */
    public static final String ReleaseCustomJobRequest ="/custommadejobmaster/v4/saveOrUpdate";
    /**
     * 查询定制兼职统计
     */
    public static final String QueryCustomJobsRequest ="/custommadejobmaster/v4/findByPage";
    /**
     * 查询定制兼职详情
     */
    public static final String QueryJobDetailRequest ="/custommadejobmaster/v4/findByID";
    /**
     * 查询定制参数
     */
    public static final String QueryCustomJobParamRequest ="/index/v4/getDicParams";
    /**
     * 删除自定义兼职
     */
    public static final String DeleteCustomJobRequest ="/custommadejobmaster/v4/del";
    /**
     * 根据模板ID查询模板
     */
    public static final String QueryTemplateByIdRequest ="/custommadejobtemplete/v4/findByID";
    /**
     * 查询圆梦领域维度
     */
    public static final String QueryDimensionListRequest ="/index/v4/jobRange";
    /**
     * 兼职企业信息
     */
    public static final String InitCompanyParamsRequest ="/index/v4/initCompanyParams";
    /**
     * 删除系统消息
     */
    public static final String DelSystemMessageRequest ="/activitygroup/v1/delPush";
    /**
     * 查询用户详情
     */
    public static final String selectUserDetail ="/customeruser/v5/selectUserDetail";
    /**
     * 创建发薪订单
     */
    public static final String createPaySalaryOrder ="/activitygrouphostuserpaysalaryorder/v2/createPaySalaryOrder";
    /**
     * 在线沟通
     */
    public static final String OnlineTalkRequest ="/customeruser/v5/onlineTalk";
    /**
     * 更新报名者信息
     */
    public static final String UpdateApplyerDetailRequest ="/customeruser/v5/updateApplyerDetail";
    /**
     * 更新招聘者信息
     */
    public static final String UpdateRecruiterDetailRequest ="/customeruser/v4/updateRecruiterDetail";
    /**
     *  发薪用户列表
     */
    public static final String findByPageOfPaySalaryUser ="/activitygrouphostuserpaysalaryorder/v2/findByPageOfPaySalaryUser";
    /**
     * 反馈举报
     */
    public static final String ReportRequest ="/customeruser/v1/report";
    /**
     *  发薪支付成功
     */
    public static final String PaySalarySuccessRequest ="/activitygrouphostuserpaysalaryorder/v2/paySalarySuccess";
    /**
     * 创建钱包提现
     */
    public static final String CreateWalletWithdrawRequest ="/customerbindwallet/v2/createWalletWithdraw";
    /**
     * 拆红包
     */
    public static final String TakeApartRedRequest ="/customerredpacketinfo/v3/unpack";
    /**
    *   支付鸿包 或者 奖励
    */
    public static final String OrderRewardRequest ="/customerawardloginfo/v3/award";
    /**
     *  打赏赠予余额
     */
    public static final String OtherRewardRequest ="/customerawardloginfo/v3/payForAward";
    /**
     * 获取会员充值、赠送员工参数
     */
    public static final String BuyVipRequest ="/customervipinfo/v4/initVipSetting";
    /**
     * 购买会员
     */
    public static final String PayForVipRequest ="/customervipinfo/v3/payForVip";
    /**
     * 微信支付 获取prepayID
     */
    public static final String UnifiedOrderRequest ="/basepay/v2/unifiedOrder";
    /**
     * 创建购买会员订单
     */
    public static final String VipOrderRequest ="/customervipinfo/v4/createBuyVipOrder";
    /**
     * 查询报名列表
     */
    public static final String QueryApplyAndSignUpRequest ="/custommadejobenroll/v4/findByPage";
    /**
     * 报名 或 取消报名
     */
    public static final String ApplyAndCancelRequest ="/custommadejobenroll/v4/modifyEnroll";
    /**
     * 雇佣、解雇、忽略报名者
     */
    public static final String EmployManageRequest ="/custommadejobenroll/v4/modifyEmploy";
    /**
     * 查询系统顶部提示
     */
    public static final String SystemTipRequest ="/index/v4/initSystemIntroduces";
    /**
     * 初始分享
     */
    public static final String ShareHintRequest ="/customershare/v3/initSharePage";
    /**
     * 创建订单
     */
    public static final String CreatePTForderRequest ="/zbmmerrandsorder/v4/createOrder";

    /**
     *技能分享详情
     */
    public static final String FindById ="/customerskillshare/v2/findById";

    /**
     * 技能与培训列表
     */
    public static final String CustomerSkillSharRequest ="/customerskillshare/v3/findByPageOfSkillAndTraining";

    /**
     * 报名
     */
    public static final String TrainingSignUpRequest ="/customerskillshare/v2/enrollOrNO";

    /**
     * 报名用户
     */
    public static final String TrainningUserRequest ="/customerskillshare/v2/findByPageOfApplyTrainingUser";

    /**
     * 已读
     */
    public static final String ReadCustomerSkillSharRequest="/customerskillshare/v1/read";

    /**
     * 收藏
     */
    public static final String CollectJobRequest="/custommadejobcollect/v4/collect";

    /**
     * 取消 收藏
     */
    public static final String UnCollectJobRequest="/custommadejobcollect/v4/unCollect";
}
