// Stand-in for the app's backend (NetUrl.DEV_URL): accounts, verification codes, profile, notices, feedback, uploads, banners and version.
package server

import java.security.SecureRandom
import java.util.UUID

object AccountApi {
    private val random = SecureRandom()
    private val channels = listOf("题库纠错", "软件反馈")
    private val genders = mapOf("male" to "男", "female" to "女", "secret" to "保密")

    val routes: Map<String, Req.() -> Any?> = mapOf(
        "/api/common/getMobileLoginVerify" to { issue("login", mobile()) },
        "/api/common/getResetPasswordVerify" to { issue("reset", registered(mobile()).mobile) },
        "/api/common/getChangeMobileVerify" to { issue("change", unused(mobile())) },
        "/api/common/mobileVerifyLogin" to {
            val mobile = mobile()
            check("login", mobile, str("verify"))
            login(store.userBy(mobile) ?: register(mobile))
        },
        "/api/common/mobilePasswordLogin" to {
            val user = store.userBy(mobile())
            if (user == null || user.password.isEmpty() || user.password != str("password")) refuse("手机号或密码错误")
            login(user)
        },
        "/api/member/changeMobile" to {
            val user = user
            val mobile = unused(mobile())
            check("change", mobile, str("verify"))
            user.mobile = mobile
            null
        },
        "/api/member/changePassword" to {
            val user = registered(mobile())
            val password = password(str("password"))
            check("reset", user.mobile, str("verify"))
            user.password = password
            null
        },
        "/api/member/initPassword" to {
            val user = user
            if (str("mobile") != user.mobile) refuse("手机号与当前账号不符")
            if (user.password.isNotEmpty()) refuse("密码已设置，请使用修改密码")
            if (str("password") != str("password_repeat")) refuse("两次输入的密码不一致")
            user.password = password(str("password"))
            null
        },
        "/api/common/getProtocolInfo" to {
            mapOf(
                "user_protocol" to url("/page/user_protocol"), "privacy_policy" to url("/page/privacy_policy"),
                "destroy_protocol" to url("/page/destroy_protocol")
            )
        },
        "/api/common/version" to {
            val version = store.seed.versions.find { it.str("type") == str("type") } ?: refuse("暂无该平台的版本信息")
            mapOf("version" to version.deepCopy().apply { addProperty("link_url", url(str("link_url"))) })
        },
        "/api/common/albumNew" to {
            store.seed.banners.deepCopy().apply {
                entrySet().forEach { (_, group) ->
                    group.asJsonObject.getAsJsonArray("list").forEach { banner ->
                        banner.asJsonObject.run {
                            addProperty("image", url(str("image")))
                            addProperty("link", url(str("link")))
                        }
                    }
                }
            }
        },
        "/api/common/sendSuggestion" to {
            if (str("channel") !in channels) refuse("请选择反馈类型")
            if (str("content").isBlank()) refuse("至少说点什么吧~")
            val images = str("images").split(",").filter { it.isNotBlank() }
            if (images.any { it.removePrefix("/uploads/") !in store.uploads }) refuse("图片不存在，请重新上传")
            store.feedback.add(Feedback(optUser?.id ?: 0, str("channel"), str("content"), images.joinToString(","), now()))
            null
        },
        "/api/common/uploadImage" to {
            val path = "/uploads/" + saveImage()
            mapOf("relative_url" to path, "absolute_url" to url(path))
        },
        "/api/member/avatar" to {
            user.avatar = "/uploads/" + saveImage()
            null
        },
        "/api/member/getUserInfo" to { person(user, token) },
        "/api/member/upgrade" to {
            val user = user
            if (body.has("gender") && str("gender") !in genders) refuse("性别参数错误")
            if (body.has("nickname") && str("nickname").length !in 2..12) refuse("昵称长度为2-12个字符")
            body.keySet().forEach {
                when (it) {
                    "nickname" -> user.nickname = str(it)
                    "gender" -> user.gender = str(it)
                    "age" -> user.age = str(it)
                    "city" -> user.city = str(it)
                    "qq_num" -> user.qq_num = str(it)
                    "wx_num" -> user.wx_num = str(it)
                }
            }
            person(user, token)
        },
        "/api/member/destroyMyAccount" to {
            val user = user
            store.users.remove(user.id)
            store.tokens.values.removeAll { it == user.id }
            store.cards.values.removeAll { it.user == user.id }
            store.exports.values.removeAll { it.user == user.id }
            null
        },
        // No user holds an activation (VIP) card, and no code activates one.
        "/api/member/myVipCardList" to {
            user
            mapOf("list" to emptyList<Any>(), "page_info" to mapOf("page_index" to 1, "page_size" to 10, "total_pages" to 0, "total_rows" to 0))
        },
        "/api/member/useVipCardCode" to {
            user
            refuse("激活码无效")
        },
        "/api/member/getNoReadNoticeNum" to {
            val user = user
            mapOf("no_read_num" to notices(user).count { it.id !in user.readNotices })
        },
        "/api/member/getNoticeListV3" to {
            val user = user
            page(notices(user)) { list ->
                list.groupBy { day(it.publish_time).toString() }.map { (date, group) ->
                    mapOf("date_key" to date, "list" to group.map { notice(it, user) })
                }
            }
        },
        "/api/member/readOrDeleteOneNotice" to {
            val user = user
            val notice = notices(user).find { it.id == int("notice_id") } ?: refuse("消息不存在")
            readOrDelete(user, listOf(notice), str("type"))
        },
        "/api/member/readOrDeleteAllNotice" to {
            val user = user
            readOrDelete(user, notices(user), str("type"))
        }
    )

    private fun Req.person(user: User, token: String) = mapOf("token" to token, "info" to info(user))

    private fun Req.info(user: User): Map<String, Any?> {
        val right = user.log.count { it.right }
        return mapOf(
            "id" to user.id, "nickname" to user.nickname, "avatar" to url(user.avatar), "gender" to user.gender,
            "gender_text" to (genders[user.gender] ?: "保密"), "age" to user.age, "city" to user.city,
            "qq_num" to user.qq_num, "wx_num" to user.wx_num, "mobile" to user.mobile,
            "password_init_able" to user.password.isEmpty(),
            "learn_days" to user.log.map { day(it.time) }.distinct().size,
            "answer_info" to mapOf(
                "right_num" to right, "error_num" to user.log.size - right, "total_num" to user.log.size,
                "right_percent" to percent(right, user.log.size)
            ),
            "vip_card" to null
        )
    }

    private fun Req.mobile() = str("mobile").also { if (!Regex("1\\d{10}").matches(it)) refuse("请输入正确的手机号") }

    private fun Req.registered(mobile: String) = store.userBy(mobile) ?: refuse("该手机号未注册")

    private fun Req.unused(mobile: String) = mobile.also { if (store.userBy(it) != null) refuse("该手机号已被使用") }

    private fun password(password: String) = password.also { if (it.length !in 6..20) refuse("密码长度为6-20位") }

    private fun Req.issue(purpose: String, mobile: String): Map<String, Any?> {
        val code = String.format("%06d", random.nextInt(1_000_000))
        store.codes["$purpose:$mobile"] = code
        store.lastCodes[mobile] = code
        return mapOf("verify" to "")
    }

    /** A code is good once, for the purpose and number it was issued to. */
    private fun Req.check(purpose: String, mobile: String, code: String) {
        if (code.isEmpty()) refuse("请输入验证码")
        if (store.codes["$purpose:$mobile"] != code) refuse("验证码错误或已失效")
        store.codes.remove("$purpose:$mobile")
    }

    private fun Req.register(mobile: String) =
        User(id = store.newId(), mobile = mobile, nickname = "用户" + mobile.takeLast(4)).also { store.users[it.id] = it }

    private fun Req.login(user: User): Map<String, Any?> {
        val token = UUID.randomUUID().toString()
        store.tokens[token] = user.id
        return person(user, token)
    }

    private fun Req.saveImage(): String {
        val image = files["image"] ?: refuse("请选择图片")
        val ext = Placeholder.imageType(image.bytes)?.substringAfter('/') ?: refuse("只能上传图片")
        return "${store.newId()}.$ext".also { store.uploads[it] = image.bytes }
    }

    private fun Req.notices(user: User) =
        store.seed.notices.filter { it.id !in user.deletedNotices }.sortedByDescending { it.publish_time }

    private fun notice(notice: Notice, user: User): Map<String, Any?> {
        val read = user.readNotices[notice.id]
        return mapOf(
            "id" to notice.id, "notice_id" to notice.id, "title" to notice.title, "content" to notice.content,
            "publish_time" to notice.publish_time, "publish_time_text" to timeText(notice.publish_time),
            "read_id" to if (read == null) 0 else notice.id, "read_state" to if (read == null) "unread" else "read",
            "read_time" to (read ?: 0), "read_time_text" to (read?.let { timeText(it) } ?: "")
        )
    }

    private fun readOrDelete(user: User, notices: List<Notice>, type: String): Any? {
        when (type) {
            "read" -> notices.forEach { user.readNotices.putIfAbsent(it.id, now()) }
            "del" -> notices.forEach { user.deletedNotices.add(it.id) }
            else -> refuse("操作类型错误")
        }
        return null
    }
}
