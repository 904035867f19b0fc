package com.welretra.wuhan.brushquestions.data.response

/**
id	            用户id	int
nickname	    昵称	string
wx_num	        微信号	string
qq_num	        qq号	string
city	        地区	string
gender	        性别	string
gender_text	    性别	string
age	            年龄	string
mobile	      手机号	string
avatar	      头像	string
learn_days 累计答题天数  int
answer_info	答题信息 json
vip_card	    会员卡 Object
 */
data class Info(
    val age: String,
    val avatar: String,
    val city: String,
    var gender: String,
    val gender_text: String,
    val id: Int,
    val mobile: String,
    val nickname: String,
    var password_init_able: Boolean,
    val qq_num: String,
    val wx_num: String,
    val learn_days: Int,
    val answer_info: AnswerInfo,

    val vip_card: VIPCard?
)
