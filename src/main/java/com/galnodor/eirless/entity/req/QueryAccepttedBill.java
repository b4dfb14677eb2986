package com.galnodor.eirless.entity.req;

public class QueryAccepttedBill {
}
