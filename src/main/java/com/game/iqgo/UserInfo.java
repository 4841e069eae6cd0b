/*
 * Plain holder for six user profile strings with a getter and a setter for each. The constructor
 * sets every field to an empty string, so a getter returns null only after its setter has stored
 * null.
 */
package com.game.iqgo;

public class UserInfo {
	private String name;
	private String avatar;
	private String email;
	private String phone;
	private String address;
	private String token;
	
	public UserInfo()
	{
		this.name = "";
		this.avatar = "";
		this.email = "";
		this.phone = "";
		this.address = "";
		this.token = "";
	}
	
	public String getName() {
		return name;
	}
	
	/**
	 * Each setter stores the reference as passed, without checks or formatting.
	 */
	public void setAvatar(String avatar)
	{
		this.avatar = avatar;
	}
	
	public String getAvatar()
	{
		return this.avatar;
	}
	
	public void setName(String name) {
		this.name = name;
	}
	
	public String getEmail() {
		return email;
	}
	
	public void setEmail(String email) {
		this.email = email;
	}
	
	public String getPhone() {
		return phone;
	}
	
	public void setPhone(String phone) {
		this.phone = phone;
	}
	
	public String getAddress() {
		return address;
	}
	
	public void setAddress(String address) {
		this.address = address;
	}
	
	public String getToken() {
		return token;
	}
	
	public void setToken(String token) {
		this.token = token;
	}
}
