/*
 * Declares the REST endpoints the app calls, for Retrofit to turn into HTTP requests against the
 * base URL it is built with. @Query arguments go into the URL query string, @Body objects and maps
 * are serialized by the configured converter, and each reply is parsed into the model type named
 * in Call. Nothing is sent until a caller runs the returned Call with execute or enqueue.
 */
package mc.ambala.rest;

import java.util.HashMap;

import mc.ambala.model.AllGrievancesofparticularCollector;
import mc.ambala.model.AllZones;
import mc.ambala.model.CitizenCouncilMemberModel;
import mc.ambala.model.CitizenGarbageDisposal;
import mc.ambala.model.CitizenMyAccountGraph;
import mc.ambala.model.CitizenMyAccountMap;
import mc.ambala.model.CitizenPhoneExist;
import mc.ambala.model.CitizenSignUp;
import mc.ambala.model.CitizenToiletSearchDetail;
import mc.ambala.model.CitizenToilletPostModel;
import mc.ambala.model.CollectorAcount;
import mc.ambala.model.CollectorSave;
import mc.ambala.model.CollectorSearch;
import mc.ambala.model.CollectorViewGarbageDisposal;
import mc.ambala.model.CommissionerandMayorDetails;
import mc.ambala.model.CountGarbageTypeforCollector;
import mc.ambala.model.FileUploadResponse;
import mc.ambala.model.GarbageDisposalGraph;
import mc.ambala.model.GarbageTypeforCollector;
import mc.ambala.model.GetAllComplaintofSingleCitizen;
import mc.ambala.model.GetAllMonths;
import mc.ambala.model.GetAllPropertyId;
import mc.ambala.model.GetCitizenPropertydetailsifExist;
import mc.ambala.model.GetViewCollectorDetailsforCitizen;
import mc.ambala.model.GetYear;
import mc.ambala.model.GriSubType;
import mc.ambala.model.GriType;
import mc.ambala.model.Location;
import mc.ambala.model.Login;
import mc.ambala.model.LogoutModel;
import mc.ambala.model.OTP;
import mc.ambala.model.OfficersContacts;
import mc.ambala.model.PostCitizenComplaint;
import mc.ambala.model.PostCitizenComplaintRequest;
import mc.ambala.model.PostCitizenSanitationRequest;
import mc.ambala.model.SignUPRequestModel;
import mc.ambala.model.Ward;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface ApiInterface {

    /**
     * The request object's fields become the body as the converter names them, and the reply is
     * parsed into CitizenSignUp.
     */
    @POST("CitizenInformations/PostCitizenInformation")
    Call<CitizenSignUp> citizenSignUp(@Body SignUPRequestModel request);

    /**
     * A HashMap body is serialized key by key, so the keys the caller puts in must match the
     * server's field names exactly; the compiler cannot check them.
     */
    @POST("Account/PostLogin")
    Call<Login> login(@Body HashMap<String, String> jsonObject);

    @GET("CouncilMembersDetialsforApp/GetCouncilMembers")
    Call<CitizenCouncilMemberModel> getCouncilMemberDetails();

    @Multipart
    @POST("FileUploderbase64s/UploadFile")
    Call<FileUploadResponse> uploadFile(@Part MultipartBody.Part image);

    /**
     * A String query value of null is left out of the URL, while an int value such as UserId is
     * always sent.
     */
    @GET("LogOut/GetLogout")
    Call<LogoutModel> getLogout(
            @Query("PhoneNumber") String phoneNumber,
            @Query("UserId") int userId);

    /**
     * Month and year travel as strings, and the year key is lowercase here but capitalised in
     * getCitizenMyAccountGraph; keys are sent exactly as written.
     */
    @GET("CitizentViewGarbageDisposal/GetCitizenGarbageDisposal")
    Call<CitizenGarbageDisposal> getCitizentViewGarbageDisposal(
            @Query("PropertyId") String propertyId,
            @Query("MonthNumber") String monthNumber,
            @Query("year") String year);

    @GET("CitizenAccount/CitizenTotalCountofGarbageDisposal")
    Call<CitizenMyAccountGraph> getCitizenMyAccountGraph(
            @Query("PropertyId") String propertyId,
            @Query("Year") int year);

    @GET("CitizenAccount/GetAllPropertybaseonLoginCitizenPhoneNumber")
    Call<CitizenMyAccountMap> getCitizenMyAccountMap(
            @Query("PhoneNumber") String phoneNumber);

    @GET("CitizentViewGarbageDisposal/GetViewCollectorDetailsforCitizen")
    Call<GetViewCollectorDetailsforCitizen>  getViewCollectorDetailsforCitizen(
            @Query("PropertyId") String propertyId);

    @GET("CitizenComplaints/GetAllMonth")
    Call<GetAllMonths> getAllMonths();

    @GET("CitizenAccount/GetYear")
    Call<GetYear> getAllYears();

    @GET("CitizenComplaints/CitizenGarbageDisposalGraphValue")
    Call<GarbageDisposalGraph> getGarbageDisposalGraph(
            @Query("PropertyId") String propertyId,
            @Query("MonthNumber") String monthNumber,
            @Query("year") String year);

    @GET("CollectorViewGarbageDisposal/GetGarbageTypeforCollector")
    Call<GarbageTypeforCollector> garbageTypeforCollector();

    @GET("CitizenComplaints/GetAllPropertyIdbaseonLoginCitizenNumber")
    Call<GetAllPropertyId> getAllPropertyId(
            @Query("PhoneNumber") String phoneNumber);

    /**
     * Every argument is a primitive int, so all three keys always appear in the URL and a caller
     * cannot omit one.
     */
    @GET("CollectorAccount/GetCountGarbageTypeMonthorYearwiseorbothforCollector")
    Call<CollectorAcount> getCollectorAcount(
            @Query("UserId") int userId,
            @Query("MonthNumber") int monthNumber,
            @Query("Year") int year);

    /**
     * Query keys are case sensitive as written: PropertyID ends in a capital D while zoneId starts
     * lowercase.
     */
    @GET("PropertyWasteAddbyCollectors/GetSinglePropertyWasteDetails")
    Call<CollectorSearch> getCollectorDetails(
            @Query("PropertyID") String propertyId,
            @Query("zoneId") String zoneID,
            @Query("PhoneNumber") String phoneNumber);

  /**
   * Takes a string map body like login, with the same need for exact key names.
   */
  @POST("PropertyWasteAddbyCollectors/PostPropertyWasteAddbyCollector")
  Call<CollectorSave> saveCollectorProperty(@Body HashMap<String, String> jsonObject);

    /**
     * The Date string is sent as given after URL encoding, so its format is the caller's choice
     * and must match what the server parses.
     */
    @GET("CollectorViewGarbageDisposal/GetCountGarbageTypeforCollector")
    Call<CountGarbageTypeforCollector> getCountGarbageTypeforCollector(
            @Query("UserId") int userId,
            @Query("Date") String date);

  @GET("CollectorViewGarbageDisposal/GetCollectorGarbageDisposal")
  Call<CollectorViewGarbageDisposal> getCollectorGarbageDisposal(
          @Query("UserId") int userId,
          @Query("Date") String date,
          @Query("GarbageType") String garbageType);


    @GET("ZoneMasters/GetZoneforDropdown")
    Call<AllZones> getAllZones();

    /**
     * Ward, location and grievance subtype lookups each filter by one id passed as a query key:
     * ZoneId and WardId as strings, GriId as an int.
     */
    @GET("WardMasters/GetWardMaster")
    Call<Ward> getAllWard(@Query("ZoneId") String zoneId);

    @GET("LocationMasters/GetLocationbaseonWardId")
    Call<Location> getAllLocation(@Query("WardId") String wardId);

    /**
     * A plain GET on the GriTypes path, with no action segment and no query.
     */
    @GET("GriTypes")
    Call<GriType> getAllGriType();

    @GET("GriTypes/GetGriSubTypeMaster")
    Call<GriSubType> getAllSubGriType(@Query("GriId") int id);

    /**
     * UserId is a String here but an int elsewhere; Retrofit writes both as text, so the same
     * number yields the same query value.
     */
    @GET("CitizenComplaints/GetCitizenPropertydetailsifExist")
    Call<GetCitizenPropertydetailsifExist> getCitizenPropertydetailsifExist(
            @Query("PropertyId") String propertyId,
            @Query("ZoneId") String zoneId,
            @Query("UserId") String userId);

    @GET("CitizenInformations/GetCitizenPhoneNumberifExist")
    Call<CitizenPhoneExist> checkCitizenPhone(
            @Query("PropertyId") String propertyId,
            @Query("ZoneId") String zoneId);

    /**
     * Only the annotation value UserId reaches the URL; the Java parameter name id plays no part
     * in the request.
     */
    @GET("CollectorViewGrievance/GetCollectorViewGrievances")
    Call<AllGrievancesofparticularCollector> getAllGrievancesofparticularCollector(@Query("UserId") int id);

    @GET("GrievancesMasters/GetGrievancesMasters")
    Call<GetAllComplaintofSingleCitizen> getAllComplaintofSingleCitizen(
            @Query("CreatedBy") String createdBy);

    /**
     * This and postSanitationRequest share the PostCitizenComplaint response type, so both replies
     * are read through the same model.
     */
    @POST("GrievancesMasters/PostGrievancesMaster")
    Call<PostCitizenComplaint> postCitizenComplaint(@Body PostCitizenComplaintRequest request);

    @POST("Sanitations/PostSanitationGrievanceMaster")
    Call<PostCitizenComplaint> postSanitationRequest(@Body PostCitizenSanitationRequest request);

    @GET("SulabSochalyaComplaints/GetSingleSulabhsulabhshauchalayaDetails")
    Call<CitizenToiletSearchDetail> getCitizenToiletSearchDetails(@Query("SulabSochalyaSearchKey") String key);

    @POST("SulabSochalyaComplaints/PostSulabSochalyaComplaint")
    Call<CitizenToilletPostModel> postToilet(@Body HashMap<String, String> jsonObject);

    @GET("CommissionerandMayorDetails/GetCommissionerandMayorDetails")
    Call<CommissionerandMayorDetails> getCommissionerandMayorDetails();

    @GET("OfficersContacts/GetOfficersContacts")
    Call<OfficersContacts> getOfficersContacts();

    @GET("OTPGenrator/GetOtp")
    Call<OTP> getOTP(
            @Query("PhoneNumber") String phoneNumber,
            @Query("DeviceName") String deviceName);

}
