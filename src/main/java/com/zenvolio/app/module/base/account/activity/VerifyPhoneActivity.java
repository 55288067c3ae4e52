package com.zenvolio.app.module.base.account.activity;

public class VerifyPhoneActivity {
}
